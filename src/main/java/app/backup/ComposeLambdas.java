package app.backup;

import c0.f_2;

/**
 * Holds the content slots, built once when the class loads and then shared. Each pairs a fixed
 * number with its body. Every number here is distinct.
 */
public abstract class ComposeLambdas {
   public static final f_2 composableSlot1 = new f_2(1577673496, BackupSlotContent.slot1Body, false);
   public static final f_2 composableSlot2 = new f_2(1766912420, BackupDialogs.slot2Body, false);
   public static final f_2 composableSlot3 = new f_2(-1698439633, BackupSlotContent.slot3Body, false);
   public static final f_2 composableSlot4 = new f_2(2053129333, BackupDialogs.slot4Body, false);
   public static final f_2 composableSlot5 = new f_2(649087601, BackupSlotContent.slot5Body, false);
   public static final f_2 composableSlot6 = new f_2(1987851024, BackupSlotContent.slot6Body, false);
   public static final f_2 composableSlot7 = new f_2(-1516253409, BackupSlotContent.slot7Body, false);
   /**
    * This slot uses screenEmpty from BackupScreenActions rather than a body from BackupSlotContent
    * or BackupDialogs.
    */
   public static final f_2 composableSlot8 = new f_2(226225333, BackupScreenActions.screenEmpty, false);
   public static final f_2 composableSlot9 = new f_2(1377370202, BackupDialogs.slot9Body, false);
   public static final f_2 composableSlot10 = new f_2(78553393, BackupDialogs.slot10Body, false);
   public static final f_2 composableSlot11 = new f_2(1174144320, BackupSlotContent.slot11Body, false);
   public static final f_2 composableSlot12 = new f_2(2066390270, BackupSlotContent.slot12Body, false);
   public static final f_2 composableSlot13 = new f_2(-1637048943, BackupSlotContent.slot13Body, false);
   public static final f_2 composableSlot14 = new f_2(1929793843, BackupDialogs.slot14Body, false);
   public static final f_2 composableSlot15 = new f_2(-235321153, BackupDialogs.slot15Body, false);
}
