/*
 * Holds fifteen static ComposableLambdaImpl wrappers. Each pairs a fixed integer key and false
 * with a body object from BackupSlotContent, BackupDialogs or BackupScreenActions. Being static,
 * each wrapper is created once, when the class is first initialised, and is then shared by every
 * reader of the field.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;


/**
 * Abstract with only static fields, so it cannot be instantiated directly and only serves as a
 * holder.
 */
public abstract class ComposeLambdas {
   /**
    * Every wrapper here passes false as its second argument, and each has its own key.
    */
   public static final ComposableLambdaImpl composableSlot1 = new ComposableLambdaImpl(1577673496, false, BackupSlotContent.slot1Body);
   public static final ComposableLambdaImpl composableSlot2 = new ComposableLambdaImpl(1766912420, false, BackupDialogs.slot2Body);
   public static final ComposableLambdaImpl composableSlot3 = new ComposableLambdaImpl(-1698439633, false, BackupSlotContent.slot3Body);
   public static final ComposableLambdaImpl composableSlot4 = new ComposableLambdaImpl(2053129333, false, BackupDialogs.slot4Body);
   public static final ComposableLambdaImpl composableSlot5 = new ComposableLambdaImpl(649087601, false, BackupSlotContent.slot5Body);
   public static final ComposableLambdaImpl composableSlot6 = new ComposableLambdaImpl(1987851024, false, BackupSlotContent.slot6Body);
   public static final ComposableLambdaImpl composableSlot7 = new ComposableLambdaImpl(-1516253409, false, BackupSlotContent.slot7Body);
   /**
    * Wraps BackupScreenActions.screenEmpty, the variant that draws the close icon with a described
    * label.
    */
   public static final ComposableLambdaImpl composableSlot8 = new ComposableLambdaImpl(226225333, false, BackupScreenActions.screenEmpty);
   public static final ComposableLambdaImpl composableSlot9 = new ComposableLambdaImpl(1377370202, false, BackupDialogs.slot9Body);
   public static final ComposableLambdaImpl composableSlot10 = new ComposableLambdaImpl(78553393, false, BackupDialogs.slot10Body);
   public static final ComposableLambdaImpl composableSlot11 = new ComposableLambdaImpl(1174144320, false, BackupSlotContent.slot11Body);
   public static final ComposableLambdaImpl composableSlot12 = new ComposableLambdaImpl(2066390270, false, BackupSlotContent.slot12Body);
   public static final ComposableLambdaImpl composableSlot13 = new ComposableLambdaImpl(-1637048943, false, BackupSlotContent.slot13Body);
   public static final ComposableLambdaImpl composableSlot14 = new ComposableLambdaImpl(1929793843, false, BackupDialogs.slot14Body);
   public static final ComposableLambdaImpl composableSlot15 = new ComposableLambdaImpl(-235321153, false, BackupDialogs.slot15Body);
}
