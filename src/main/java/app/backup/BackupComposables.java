/*
 * Builds a fixed set of ComposableLambdaImpl wrappers once, when the class initializes, and
 * exposes them as static fields that screens pass as composable content; for example,
 * BackupSettingsContent hands backupSlot00 to its TextButton. Each of the 52 backupSlot fields
 * pairs an int key with one shared static content object. Together they cover ButtonLabelContent
 * label0 to label29, BackupSectionContent section0 to section18 and BackupDialogs dialog0 to
 * dialog2, and no object is wrapped twice. The named fields below them take one of two forms. Some
 * alias a slot, so two names share one object. The rest wrap a new BackupDialogs built from one of
 * its constants.
 */
package app.backup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached composable lambdas, each built with its own key. */
public abstract class BackupComposables {
   /**
    * Slot numbers follow assignment order in the static block, not the numbering of the content
    * they wrap; backupSlot01 holds label5, for example, so check the static block to see what a
    * slot draws. This slot is the button content that BackupSettingsContent casts to Function3.
    */
   public static final ComposableLambdaImpl backupSlot00;
   public static final ComposableLambdaImpl backupSlot01;
   /**
    * Also published as expandedButtonContent, so both names refer to this one object.
    */
   public static final ComposableLambdaImpl backupSlot02;
   public static final ComposableLambdaImpl backupSlot03;
   public static final ComposableLambdaImpl backupSlot04;
   public static final ComposableLambdaImpl backupSlot05;
   public static final ComposableLambdaImpl backupSlot06;
   public static final ComposableLambdaImpl backupSlot07;
   public static final ComposableLambdaImpl backupSlot08;
   public static final ComposableLambdaImpl backupSlot09;
   public static final ComposableLambdaImpl backupSlot10;
   public static final ComposableLambdaImpl backupSlot11;
   public static final ComposableLambdaImpl backupSlot12;
   /**
    * Also published as contextActionButtonContent.
    */
   public static final ComposableLambdaImpl backupSlot13;
   public static final ComposableLambdaImpl backupSlot14;
   public static final ComposableLambdaImpl backupSlot15;
   public static final ComposableLambdaImpl backupSlot16;
   public static final ComposableLambdaImpl backupSlot17;
   public static final ComposableLambdaImpl backupSlot18;
   public static final ComposableLambdaImpl backupSlot19;
   public static final ComposableLambdaImpl backupSlot20;
   public static final ComposableLambdaImpl backupSlot21;
   public static final ComposableLambdaImpl backupSlot22;
   public static final ComposableLambdaImpl backupSlot23;
   public static final ComposableLambdaImpl backupSlot24;
   public static final ComposableLambdaImpl backupSlot25;
   public static final ComposableLambdaImpl backupSlot26;
   public static final ComposableLambdaImpl backupSlot27;
   public static final ComposableLambdaImpl backupSlot28;
   public static final ComposableLambdaImpl backupSlot29;
   public static final ComposableLambdaImpl backupSlot30;
   public static final ComposableLambdaImpl backupSlot31;
   public static final ComposableLambdaImpl backupSlot32;
   /**
    * Also published as startButtonContent.
    */
   public static final ComposableLambdaImpl backupSlot33;
   public static final ComposableLambdaImpl backupSlot34;
   public static final ComposableLambdaImpl backupSlot35;
   public static final ComposableLambdaImpl backupSlot36;
   public static final ComposableLambdaImpl backupSlot37;
   public static final ComposableLambdaImpl backupSlot38;
   public static final ComposableLambdaImpl backupSlot39;
   public static final ComposableLambdaImpl backupSlot40;
   public static final ComposableLambdaImpl backupSlot41;
   /**
    * Also published as buttonLabel and as corruptedButtonContent, so changing what this slot is
    * built from changes all three names at once.
    */
   public static final ComposableLambdaImpl backupSlot42;
   public static final ComposableLambdaImpl backupSlot43;
   public static final ComposableLambdaImpl backupSlot44;
   public static final ComposableLambdaImpl backupSlot45;
   public static final ComposableLambdaImpl backupSlot46;
   public static final ComposableLambdaImpl backupSlot47;
   public static final ComposableLambdaImpl backupSlot48;
   public static final ComposableLambdaImpl backupSlot49;
   /**
    * Wraps dialog0 even though it is assigned near the end of the static block, long after dialog1
    * and dialog2.
    */
   public static final ComposableLambdaImpl backupSlot50;
   /**
    * The last slot assigned; every alias below reads slots only after this point.
    */
   public static final ComposableLambdaImpl backupSlot51;
   /*
    * The contents of the job card, new-backup form and job row buttons under the names those
    * screens use; labels that a slot above already holds share it.
    */
   public static final ComposableLambdaImpl buttonLabel;
   /**
    * Holds the same object as buttonLabel, so an identity comparison between the two is true.
    */
   public static final ComposableLambdaImpl corruptedButtonContent;
   public static final ComposableLambdaImpl expandedButtonContent;
   public static final ComposableLambdaImpl startButtonContent;
   public static final ComposableLambdaImpl contextActionButtonContent;
   public static final ComposableLambdaImpl toggleButtonContent;
   /**
    * This field and the eleven that follow wrap their own BackupDialogs instances instead of a
    * slot.
    */
   public static final ComposableLambdaImpl nameFieldLabel;
   public static final ComposableLambdaImpl nameFieldSupportingText;
   public static final ComposableLambdaImpl newBackupButtonContent;
   public static final ComposableLambdaImpl offChipLabel;
   public static final ComposableLambdaImpl onChipLabel;
   /**
    * The three icon fields pass the same INFO_ICON constant but get separate BackupDialogs objects
    * and separate keys, so they are three distinct lambdas.
    */
   public static final ComposableLambdaImpl chipsIconContent;
   public static final ComposableLambdaImpl intervalIconContent;
   public static final ComposableLambdaImpl passwordIconContent;
   public static final ComposableLambdaImpl backupButtonContent;
   public static final ComposableLambdaImpl topActionButtonContent;
   public static final ComposableLambdaImpl footerButtonContent;

   static {
      // Each content object is first read into a local from its class's static field and then
      // wrapped, so each wrapper is created exactly once per class initialization.
      ButtonLabelContent label0 = ButtonLabelContent.label0;
      // ComposableLambdaImpl takes the key first, then the tracked flag, then the block. The key
      // is the group key the lambda's invoke hands to the composer when it starts its restart
      // group, which is why each wrapper gets its own. Every slot here passes false for the flag.
      backupSlot00 = new ComposableLambdaImpl(1990029652, false, label0);
      ButtonLabelContent label5 = ButtonLabelContent.label5;
      backupSlot01 = new ComposableLambdaImpl(-1629777518, false, label5);
      ButtonLabelContent label11 = ButtonLabelContent.label11;
      backupSlot02 = new ComposableLambdaImpl(-469087393, false, label11);
      BackupSectionContent section13 = BackupSectionContent.section13;
      // The first slot to wrap a BackupSectionContent. Sections, labels and dialogs are
      // interleaved from here on, so a slot's content type can't be inferred from its neighbours.
      backupSlot03 = new ComposableLambdaImpl(2086753286, false, section13);
      BackupSectionContent section15 = BackupSectionContent.section15;
      backupSlot04 = new ComposableLambdaImpl(-418313767, false, section15);
      BackupDialogs dialog1 = BackupDialogs.dialog1;
      // dialog1 and dialog2 take slots 05 and 06, while dialog0 is not wrapped until slot 50.
      backupSlot05 = new ComposableLambdaImpl(1099462385, false, dialog1);
      BackupDialogs dialog2 = BackupDialogs.dialog2;
      backupSlot06 = new ComposableLambdaImpl(1875147400, false, dialog2);
      BackupSectionContent section17 = BackupSectionContent.section17;
      backupSlot07 = new ComposableLambdaImpl(1948999890, false, section17);
      BackupSectionContent section18 = BackupSectionContent.section18;
      backupSlot08 = new ComposableLambdaImpl(-2013194629, false, section18);
      BackupSectionContent section0 = BackupSectionContent.section0;
      // section0 starts a run of sections 0 to 2 in slots 09 to 11.
      backupSlot09 = new ComposableLambdaImpl(-1085230104, false, section0);
      BackupSectionContent section1 = BackupSectionContent.section1;
      backupSlot10 = new ComposableLambdaImpl(-600593273, false, section1);
      BackupSectionContent section2 = BackupSectionContent.section2;
      backupSlot11 = new ComposableLambdaImpl(-1362320692, false, section2);
      ButtonLabelContent label1 = ButtonLabelContent.label1;
      backupSlot12 = new ComposableLambdaImpl(792493425, false, label1);
      ButtonLabelContent label2 = ButtonLabelContent.label2;
      backupSlot13 = new ComposableLambdaImpl(-938281144, false, label2);
      ButtonLabelContent label3 = ButtonLabelContent.label3;
      backupSlot14 = new ComposableLambdaImpl(1357487151, false, label3);
      BackupSectionContent section3 = BackupSectionContent.section3;
      backupSlot15 = new ComposableLambdaImpl(-1212525240, false, section3);
      BackupSectionContent section4 = BackupSectionContent.section4;
      backupSlot16 = new ComposableLambdaImpl(1140263591, false, section4);
      ButtonLabelContent label4 = ButtonLabelContent.label4;
      backupSlot17 = new ComposableLambdaImpl(-1780407258, false, label4);
      BackupSectionContent section5 = BackupSectionContent.section5;
      backupSlot18 = new ComposableLambdaImpl(-1956119809, false, section5);
      ButtonLabelContent label6 = ButtonLabelContent.label6;
      backupSlot19 = new ComposableLambdaImpl(959447743, false, label6);
      BackupSectionContent section6 = BackupSectionContent.section6;
      backupSlot20 = new ComposableLambdaImpl(-2103222312, false, section6);
      BackupSectionContent section7 = BackupSectionContent.section7;
      backupSlot21 = new ComposableLambdaImpl(1205162295, false, section7);
      ButtonLabelContent label7 = ButtonLabelContent.label7;
      backupSlot22 = new ComposableLambdaImpl(-720603673, false, label7);
      BackupSectionContent section8 = BackupSectionContent.section8;
      backupSlot23 = new ComposableLambdaImpl(-1893928768, false, section8);
      ButtonLabelContent label8 = ButtonLabelContent.label8;
      backupSlot24 = new ComposableLambdaImpl(2117788573, false, label8);
      BackupSectionContent section9 = BackupSectionContent.section9;
      backupSlot25 = new ComposableLambdaImpl(1164452278, false, section9);
      ButtonLabelContent label9 = ButtonLabelContent.label9;
      backupSlot26 = new ComposableLambdaImpl(-333942458, false, label9);
      BackupSectionContent section10 = BackupSectionContent.section10;
      backupSlot27 = new ComposableLambdaImpl(-1662087905, false, section10);
      ButtonLabelContent label10 = ButtonLabelContent.label10;
      backupSlot28 = new ComposableLambdaImpl(-1143429915, false, label10);
      ButtonLabelContent label12 = ButtonLabelContent.label12;
      // label11 is absent between label10 and label12 because slot02 already wraps it; each label
      // appears in one slot only.
      backupSlot29 = new ComposableLambdaImpl(-634651101, false, label12);
      BackupSectionContent section11 = BackupSectionContent.section11;
      backupSlot30 = new ComposableLambdaImpl(1823391934, false, section11);
      ButtonLabelContent label13 = ButtonLabelContent.label13;
      backupSlot31 = new ComposableLambdaImpl(913919676, false, label13);
      ButtonLabelContent label14 = ButtonLabelContent.label14;
      backupSlot32 = new ComposableLambdaImpl(1252302480, false, label14);
      ButtonLabelContent label15 = ButtonLabelContent.label15;
      backupSlot33 = new ComposableLambdaImpl(1973361852, false, label15);
      ButtonLabelContent label16 = ButtonLabelContent.label16;
      backupSlot34 = new ComposableLambdaImpl(1640718714, false, label16);
      BackupSectionContent section12 = BackupSectionContent.section12;
      backupSlot35 = new ComposableLambdaImpl(-216772395, false, section12);
      ButtonLabelContent label17 = ButtonLabelContent.label17;
      backupSlot36 = new ComposableLambdaImpl(-1132265291, false, label17);
      ButtonLabelContent label18 = ButtonLabelContent.label18;
      backupSlot37 = new ComposableLambdaImpl(756959774, false, label18);
      ButtonLabelContent label19 = ButtonLabelContent.label19;
      backupSlot38 = new ComposableLambdaImpl(1704126717, false, label19);
      ButtonLabelContent label20 = ButtonLabelContent.label20;
      backupSlot39 = new ComposableLambdaImpl(-1643673636, false, label20);
      ButtonLabelContent label21 = ButtonLabelContent.label21;
      backupSlot40 = new ComposableLambdaImpl(1973935352, false, label21);
      ButtonLabelContent label22 = ButtonLabelContent.label22;
      backupSlot41 = new ComposableLambdaImpl(1487279919, false, label22);
      ButtonLabelContent label23 = ButtonLabelContent.label23;
      backupSlot42 = new ComposableLambdaImpl(-290535025, false, label23);
      ButtonLabelContent label24 = ButtonLabelContent.label24;
      backupSlot43 = new ComposableLambdaImpl(-319145674, false, label24);
      ButtonLabelContent label25 = ButtonLabelContent.label25;
      backupSlot44 = new ComposableLambdaImpl(-805801107, false, label25);
      BackupSectionContent section14 = BackupSectionContent.section14;
      backupSlot45 = new ComposableLambdaImpl(1356900566, false, section14);
      ButtonLabelContent label26 = ButtonLabelContent.label26;
      backupSlot46 = new ComposableLambdaImpl(-454711283, false, label26);
      ButtonLabelContent label27 = ButtonLabelContent.label27;
      backupSlot47 = new ComposableLambdaImpl(1788945895, false, label27);
      ButtonLabelContent label28 = ButtonLabelContent.label28;
      backupSlot48 = new ComposableLambdaImpl(875288034, false, label28);
      ButtonLabelContent label29 = ButtonLabelContent.label29;
      backupSlot49 = new ComposableLambdaImpl(759639503, false, label29);
      BackupDialogs dialog0 = BackupDialogs.dialog0;
      // The only slot that wraps dialog0; dialog3 and dialog4 are wrapped by PreviewLambdas
      // instead.
      backupSlot50 = new ComposableLambdaImpl(878080977, false, dialog0);
      BackupSectionContent section16 = BackupSectionContent.section16;
      // section16 is wrapped last here; sections 19 to 21 belong to PreviewLambdas.
      backupSlot51 = new ComposableLambdaImpl(1306151252, false, section16);
      // Recreate (label23), Stop (label11), Use existing (label15) and Copy (label2).
      buttonLabel = backupSlot42;
      // These aliases sit after the slots because Java rejects reading a blank static final by
      // simple name before it is definitely assigned. Moving an alias line above the slot it
      // copies would not compile.
      corruptedButtonContent = backupSlot42;
      // Reuses slot02's object, so the same wrapper is drawn wherever either name is used.
      expandedButtonContent = backupSlot02;
      startButtonContent = backupSlot33;
      contextActionButtonContent = backupSlot13;
      // From here on, each field wraps a newly constructed BackupDialogs rather than a shared
      // static instance. Its key is one greater than the previous field's, running from 1031524711
      // to 1031524722.
      toggleButtonContent = new ComposableLambdaImpl(1031524711, false, new BackupDialogs(BackupDialogs.SWAP_ICON));
      nameFieldLabel = new ComposableLambdaImpl(1031524712, false, new BackupDialogs(BackupDialogs.FOLDER_NAME));
      nameFieldSupportingText = new ComposableLambdaImpl(1031524713, false, new BackupDialogs(BackupDialogs.FOLDER_OPTIONAL));
      newBackupButtonContent = new ComposableLambdaImpl(1031524714, false, new BackupDialogs(BackupDialogs.NEW_BACKUP));
      offChipLabel = new ComposableLambdaImpl(1031524715, false, new BackupDialogs(BackupDialogs.TYPE_COPY));
      onChipLabel = new ComposableLambdaImpl(1031524716, false, new BackupDialogs(BackupDialogs.TYPE_INCREMENTAL));
      // This field and the next two each build their own BackupDialogs around INFO_ICON, with keys
      // that differ only in the last digit.
      chipsIconContent = new ComposableLambdaImpl(1031524717, false, new BackupDialogs(BackupDialogs.INFO_ICON));
      intervalIconContent = new ComposableLambdaImpl(1031524718, false, new BackupDialogs(BackupDialogs.INFO_ICON));
      passwordIconContent = new ComposableLambdaImpl(1031524719, false, new BackupDialogs(BackupDialogs.INFO_ICON));
      backupButtonContent = new ComposableLambdaImpl(1031524720, false, new BackupDialogs(BackupDialogs.CHECK));
      topActionButtonContent = new ComposableLambdaImpl(1031524721, false, new BackupDialogs(BackupDialogs.ENTER_PASSWORD));
      // The last assignment; after this point every static final field of the class holds a lambda
      // and none is reassigned.
      footerButtonContent = new ComposableLambdaImpl(1031524722, false, new BackupDialogs(BackupDialogs.PICK_FOLDER));
   }
}
