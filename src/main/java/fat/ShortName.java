/*
 * Stores a fixed 11-byte name field padded with spaces: eight bytes of base name followed by three
 * bytes of extension, encoded as ASCII. The constructor truncates and pads both parts. getName
 * reverses this by trimming the padding from each part and joining them with a dot when the
 * extension is not blank. equals compares the raw bytes, while hashCode and toString both use the
 * decoded name.
 */
package fat;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

import app.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ShortName {
   /**
    * Backing array of 11 bytes: indexes 0..7 hold the base and 8..10 hold the extension.
    */
   public ByteBuffer bytes;

   public ShortName(String name, String extension) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(extension, "extension");
      byte[] data = new byte[11];
      // Pre-filling with byte 32 (space) pads any part shorter than its slot.
      Arrays.fill(data, (byte)32);
      // Base names longer than eight characters are cut to eight; the extension is cut to three
      // below.
      int nameLen = Math.min(name.length(), 8);
      Charset charset = Charset.forName("ASCII");
      Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
      byte[] nameBytes = name.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(nameBytes, "getBytes(...)");
      System.arraycopy(nameBytes, 0, data, 0, nameLen);
      charset = Charset.forName("ASCII");
      Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
      byte[] extensionBytes = extension.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(extensionBytes, "getBytes(...)");
      System.arraycopy(extensionBytes, 0, data, 8, Math.min(extension.length(), 3));
      // A leading 0xE5 byte is stored as 0x05.
      if (data[0] == -27) {
         data[0] = 5;
      }

      this.bytes = ByteBuffer.wrap(data);
   }

   public String getName() {
      char[] nameChars = new char[8];
      char[] extChars = new char[3];

      int i;
      for(i = 0; i < 8; ++i) {
         nameChars[i] = (char)(byte)this.bytes.get(i);
      }

      if (this.bytes.get(0) == 5) {
         nameChars[0] = '\u00e5';
      }

      for(i = 0; i < 3; ++i) {
         extChars[i] = (char)(byte)this.bytes.get(i + 8);
      }

      // Trim spaces and control characters from both ends.
      CharSequence nameSequence = new String(nameChars);
      int startIndex = 0;
      int endIndex = nameSequence.length() - 1;
      boolean startFound = false;
      // Trims every char at or below 32 from both ends; "README  " becomes "README" and an
      // all-space base becomes "".
      while (startIndex <= endIndex) {
         boolean match = Intrinsics.compare(nameSequence.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
         if (!startFound) {
            if (!match) {
               startFound = true;
            } else {
               ++startIndex;
            }
         } else {
            if (!match) {
               break;
            }
            --endIndex;
         }
      }

      String baseName = nameSequence.subSequence(startIndex, endIndex + 1).toString();

      CharSequence extSequence = new String(extChars);
      int extStart = 0;
      int extEnd = extSequence.length() - 1;
      boolean extStartFound = false;
      while (extStart <= extEnd) {
         boolean match = Intrinsics.compare(extSequence.charAt(!extStartFound ? extStart : extEnd), 32) <= 0;
         if (!extStartFound) {
            if (!match) {
               extStartFound = true;
            } else {
               ++extStart;
            }
         } else {
            if (!match) {
               break;
            }
            --extEnd;
         }
      }

      String extension = extSequence.subSequence(extStart, extEnd + 1).toString();
      // Base "README" with extension "TXT" gives "README.TXT"; a blank extension gives the base
      // alone.
      return extension.length() != 0 ? StringFormatter.concat(baseName, ".", extension) : baseName;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof ShortName)) {
         return false;
      }
      // array() exposes the whole backing array, so the buffer's position plays no part in the
      // comparison.
      return Arrays.equals(this.bytes.array(), ((ShortName)other).bytes.array());
   }

   @Override
   public int hashCode() {
      return this.getName().hashCode();
   }

   @Override
   public String toString() {
      return this.getName();
   }

   /**
    * Leaves bytes null, so it has to be assigned before getName, equals, hashCode or toString is
    * called.
    */
   public ShortName() {
   }
}
