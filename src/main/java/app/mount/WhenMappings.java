/*
 * Builds a lookup from EncryptionType ordinals to case numbers, filled once in a static
 * initializer. Each set slot holds a case number from 1 up. Any slot left unset stays 0, which
 * matches no case.
 */
package app.mount;

import app.usb.storage.UsbAccessMode;
import app.privolia.EncryptionType;

public abstract class WhenMappings {
   public static final int[] $SwitchMap$app$privolia$EncryptionType;

   static {
      // Indices are fixed, so EncryptionType needs at least seven constants. A shorter array throws
      // ArrayIndexOutOfBoundsException, which these catches do not cover.
      int[] mappings = new int[EncryptionType.values().length];
      try {
         mappings[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mappings[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mappings[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mappings[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mappings[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         // Ordinals 5 and 6 are swapped: ordinal 6 maps to case 6 and ordinal 5 maps to case 7.
         mappings[6] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         mappings[5] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$privolia$EncryptionType = mappings;
      // The access mode and theme tables are filled the same way, with ordinals 0 to 2 mapped to
      // cases 1 to 3, but only the EncryptionType table is kept in a field.
      int[] accessModeMappings = new int[UsbAccessMode.values().length];
      try {
         accessModeMappings[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         Object entries = UsbAccessMode.ENTRIES;
         accessModeMappings[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         Object entries = UsbAccessMode.ENTRIES;
         accessModeMappings[2] = 3;
      } catch (NoSuchFieldError e) {}
      int[] themeModeMappings = new int[ThemeMode.values().length];
      try {
         themeModeMappings[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeMode mode = ThemeMode.SYSTEM;
         themeModeMappings[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ThemeMode mode = ThemeMode.SYSTEM;
         themeModeMappings[2] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
