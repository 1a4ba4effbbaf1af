package app.backup;

/** Cached composable lambdas, each built with its own key. */
public abstract class BackupComposables {
   /**
    * Each field is assigned exactly once in the static block below, so every slot exists as soon
    * as any field of this class is first read. Slot numbers follow assignment order, not the
    * content they wrap: backupSlot01 holds label5 and backupSlot09 holds section0. A slot's index
    * says nothing about its content.
    */
   public static final c0.f_2 backupSlot00;
   public static final c0.f_2 backupSlot01;
   public static final c0.f_2 backupSlot02;
   public static final c0.f_2 backupSlot03;
   public static final c0.f_2 backupSlot04;
   public static final c0.f_2 backupSlot05;
   public static final c0.f_2 backupSlot06;
   public static final c0.f_2 backupSlot07;
   public static final c0.f_2 backupSlot08;
   public static final c0.f_2 backupSlot09;
   public static final c0.f_2 backupSlot10;
   public static final c0.f_2 backupSlot11;
   public static final c0.f_2 backupSlot12;
   public static final c0.f_2 backupSlot13;
   public static final c0.f_2 backupSlot14;
   public static final c0.f_2 backupSlot15;
   public static final c0.f_2 backupSlot16;
   public static final c0.f_2 backupSlot17;
   public static final c0.f_2 backupSlot18;
   public static final c0.f_2 backupSlot19;
   public static final c0.f_2 backupSlot20;
   public static final c0.f_2 backupSlot21;
   public static final c0.f_2 backupSlot22;
   public static final c0.f_2 backupSlot23;
   public static final c0.f_2 backupSlot24;
   public static final c0.f_2 backupSlot25;
   public static final c0.f_2 backupSlot26;
   public static final c0.f_2 backupSlot27;
   public static final c0.f_2 backupSlot28;
   public static final c0.f_2 backupSlot29;
   public static final c0.f_2 backupSlot30;
   public static final c0.f_2 backupSlot31;
   public static final c0.f_2 backupSlot32;
   public static final c0.f_2 backupSlot33;
   public static final c0.f_2 backupSlot34;
   public static final c0.f_2 backupSlot35;
   public static final c0.f_2 backupSlot36;
   public static final c0.f_2 backupSlot37;
   public static final c0.f_2 backupSlot38;
   public static final c0.f_2 backupSlot39;
   public static final c0.f_2 backupSlot40;
   public static final c0.f_2 backupSlot41;
   public static final c0.f_2 backupSlot42;
   public static final c0.f_2 backupSlot43;
   public static final c0.f_2 backupSlot44;
   public static final c0.f_2 backupSlot45;
   public static final c0.f_2 backupSlot46;
   public static final c0.f_2 backupSlot47;
   public static final c0.f_2 backupSlot48;
   public static final c0.f_2 backupSlot49;
   public static final c0.f_2 backupSlot50;
   public static final c0.f_2 backupSlot51;

   static {
      // Reading ButtonLabelContent.label0 starts initialization of ButtonLabelContent if it has
      // not run yet. Every slot reads its content through such a static field, so each content
      // class is initialized before the first slot that uses it is built.
      ButtonLabelContent label0 = ButtonLabelContent.label0;
      // backupSlot00 is the content of the backup action button in BackupSettingsContent. Each
      // slot pairs a fixed int key with one content object and false. The class comment requires
      // every key to be its own, so a new slot needs a key not used here or in PreviewLambdas.
      backupSlot00 = new c0.f_2(1990029652, label0, false);
      ButtonLabelContent label5 = ButtonLabelContent.label5;
      backupSlot01 = new c0.f_2(-1629777518, label5, false);
      ButtonLabelContent label11 = ButtonLabelContent.label11;
      backupSlot02 = new c0.f_2(-469087393, label11, false);
      // Labels, sections and dialogs are interleaved rather than grouped. No slot reads another
      // slot, so reordering these assignments changes no value.
      BackupSectionContent section13 = BackupSectionContent.section13;
      backupSlot03 = new c0.f_2(2086753286, section13, false);
      BackupSectionContent section15 = BackupSectionContent.section15;
      backupSlot04 = new c0.f_2(-418313767, section15, false);
      BackupDialogs dialog1 = BackupDialogs.dialog1;
      backupSlot05 = new c0.f_2(1099462385, dialog1, false);
      BackupDialogs dialog2 = BackupDialogs.dialog2;
      backupSlot06 = new c0.f_2(1875147400, dialog2, false);
      BackupSectionContent section17 = BackupSectionContent.section17;
      backupSlot07 = new c0.f_2(1948999890, section17, false);
      BackupSectionContent section18 = BackupSectionContent.section18;
      backupSlot08 = new c0.f_2(-2013194629, section18, false);
      BackupSectionContent section0 = BackupSectionContent.section0;
      backupSlot09 = new c0.f_2(-1085230104, section0, false);
      BackupSectionContent section1 = BackupSectionContent.section1;
      backupSlot10 = new c0.f_2(-600593273, section1, false);
      BackupSectionContent section2 = BackupSectionContent.section2;
      backupSlot11 = new c0.f_2(-1362320692, section2, false);
      ButtonLabelContent label1 = ButtonLabelContent.label1;
      backupSlot12 = new c0.f_2(792493425, label1, false);
      ButtonLabelContent label2 = ButtonLabelContent.label2;
      backupSlot13 = new c0.f_2(-938281144, label2, false);
      ButtonLabelContent label3 = ButtonLabelContent.label3;
      backupSlot14 = new c0.f_2(1357487151, label3, false);
      BackupSectionContent section3 = BackupSectionContent.section3;
      backupSlot15 = new c0.f_2(-1212525240, section3, false);
      BackupSectionContent section4 = BackupSectionContent.section4;
      backupSlot16 = new c0.f_2(1140263591, section4, false);
      ButtonLabelContent label4 = ButtonLabelContent.label4;
      backupSlot17 = new c0.f_2(-1780407258, label4, false);
      BackupSectionContent section5 = BackupSectionContent.section5;
      backupSlot18 = new c0.f_2(-1956119809, section5, false);
      ButtonLabelContent label6 = ButtonLabelContent.label6;
      backupSlot19 = new c0.f_2(959447743, label6, false);
      BackupSectionContent section6 = BackupSectionContent.section6;
      backupSlot20 = new c0.f_2(-2103222312, section6, false);
      BackupSectionContent section7 = BackupSectionContent.section7;
      backupSlot21 = new c0.f_2(1205162295, section7, false);
      ButtonLabelContent label7 = ButtonLabelContent.label7;
      backupSlot22 = new c0.f_2(-720603673, label7, false);
      BackupSectionContent section8 = BackupSectionContent.section8;
      backupSlot23 = new c0.f_2(-1893928768, section8, false);
      ButtonLabelContent label8 = ButtonLabelContent.label8;
      backupSlot24 = new c0.f_2(2117788573, label8, false);
      BackupSectionContent section9 = BackupSectionContent.section9;
      backupSlot25 = new c0.f_2(1164452278, section9, false);
      ButtonLabelContent label9 = ButtonLabelContent.label9;
      backupSlot26 = new c0.f_2(-333942458, label9, false);
      BackupSectionContent section10 = BackupSectionContent.section10;
      backupSlot27 = new c0.f_2(-1662087905, section10, false);
      ButtonLabelContent label10 = ButtonLabelContent.label10;
      backupSlot28 = new c0.f_2(-1143429915, label10, false);
      ButtonLabelContent label12 = ButtonLabelContent.label12;
      backupSlot29 = new c0.f_2(-634651101, label12, false);
      BackupSectionContent section11 = BackupSectionContent.section11;
      backupSlot30 = new c0.f_2(1823391934, section11, false);
      ButtonLabelContent label13 = ButtonLabelContent.label13;
      backupSlot31 = new c0.f_2(913919676, label13, false);
      ButtonLabelContent label14 = ButtonLabelContent.label14;
      backupSlot32 = new c0.f_2(1252302480, label14, false);
      ButtonLabelContent label15 = ButtonLabelContent.label15;
      backupSlot33 = new c0.f_2(1973361852, label15, false);
      ButtonLabelContent label16 = ButtonLabelContent.label16;
      backupSlot34 = new c0.f_2(1640718714, label16, false);
      BackupSectionContent section12 = BackupSectionContent.section12;
      backupSlot35 = new c0.f_2(-216772395, section12, false);
      ButtonLabelContent label17 = ButtonLabelContent.label17;
      backupSlot36 = new c0.f_2(-1132265291, label17, false);
      ButtonLabelContent label18 = ButtonLabelContent.label18;
      backupSlot37 = new c0.f_2(756959774, label18, false);
      ButtonLabelContent label19 = ButtonLabelContent.label19;
      backupSlot38 = new c0.f_2(1704126717, label19, false);
      ButtonLabelContent label20 = ButtonLabelContent.label20;
      backupSlot39 = new c0.f_2(-1643673636, label20, false);
      ButtonLabelContent label21 = ButtonLabelContent.label21;
      backupSlot40 = new c0.f_2(1973935352, label21, false);
      ButtonLabelContent label22 = ButtonLabelContent.label22;
      backupSlot41 = new c0.f_2(1487279919, label22, false);
      ButtonLabelContent label23 = ButtonLabelContent.label23;
      backupSlot42 = new c0.f_2(-290535025, label23, false);
      ButtonLabelContent label24 = ButtonLabelContent.label24;
      backupSlot43 = new c0.f_2(-319145674, label24, false);
      ButtonLabelContent label25 = ButtonLabelContent.label25;
      backupSlot44 = new c0.f_2(-805801107, label25, false);
      BackupSectionContent section14 = BackupSectionContent.section14;
      backupSlot45 = new c0.f_2(1356900566, section14, false);
      ButtonLabelContent label26 = ButtonLabelContent.label26;
      backupSlot46 = new c0.f_2(-454711283, label26, false);
      ButtonLabelContent label27 = ButtonLabelContent.label27;
      backupSlot47 = new c0.f_2(1788945895, label27, false);
      ButtonLabelContent label28 = ButtonLabelContent.label28;
      backupSlot48 = new c0.f_2(875288034, label28, false);
      ButtonLabelContent label29 = ButtonLabelContent.label29;
      backupSlot49 = new c0.f_2(759639503, label29, false);
      // dialog0 is wrapped last, after dialog1 and dialog2. dialog3, dialog4 and section19 to
      // section21 are wrapped in PreviewLambdas, not here.
      BackupDialogs dialog0 = BackupDialogs.dialog0;
      backupSlot50 = new c0.f_2(878080977, dialog0, false);
      BackupSectionContent section16 = BackupSectionContent.section16;
      backupSlot51 = new c0.f_2(1306151252, section16, false);
   }
}
