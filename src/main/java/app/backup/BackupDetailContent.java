package app.backup;

import app.fs.cache.LoaderTask;

/**
 * Kind 0 shows only the operation title. Every other kind shows a column of state lines.
 */
public final class BackupDetailContent implements r3.f_2 {

   public final DriveOperation info;

   public final int kind;

   public BackupDetailContent(DriveOperation driveOperation, int i) {
      this.kind = i;
      this.info = driveOperation;
   }

   @Override
   public final Object l(Object obj, Object obj2) {
      d3.m_2 unit = d3.m_2.a;
      DriveOperation driveOperation = this.info;
      switch (this.kind) {
         case 0: {
            U.o_2 composer = (U.o_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
               composer.S();
            } else {
               R.k2_2.b(driveOperation.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return unit;
         }
         default: {
            U.o_2 composer_2 = (U.o_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer_2.C()) {
               composer_2.S();
            } else {
               B.c_2 arrangement = B.k.a;
               B.h_2 spacing = new B.h_2(8);
               g0.o_2 companion = g0.o_2.b;
               B.z_2 measurePolicy = B.x_2.a(spacing, g0.c_2.w, composer_2, 6);
               int compoundKeyHash = composer_2.P;
               U.k0_2 localMap = composer_2.m();
               g0.r_2 modifier = g0.a_2.d(composer_2, companion);
               F0.j_2.c.getClass();
               F0.h_2 nodeFactory = F0.i_2.b;
               if (!(composer_2.a_3 instanceof U.c_2)) {
                  U.b_2.s();
                  throw null;
               }
               composer_2.c0();
               if (composer_2.O) {
                  composer_2.l(nodeFactory);
               } else {
                  composer_2.m0();
               }
               U.b_2.A(composer_2, measurePolicy, F0.i_2.f);
               U.b_2.A(composer_2, localMap, F0.i_2.e);
               F0.g updater = F0.i_2.g_2;
               if (composer_2.O || !s3.k.a(composer_2.M(), compoundKeyHash)) {
                  r2.c_2.h(compoundKeyHash, composer_2, compoundKeyHash, updater);
               }
               U.b_2.A(composer_2, modifier, F0.i_2.d);
               // The error check comes first, so a finished operation that has an error still
               // shows the error text.
               if (driveOperation.error != null) {
                  composer_2.Y(740015238);
                  long jM0 = ((R.b0_2) composer_2.k(R.d0_2.a)).w;
                  R.k2_2.b(driveOperation.error, null, jM0, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_2, 0, 0, 131066);
                  composer_2.p(false);
               } else if (driveOperation.finished) {
                  composer_2.Y(740018109);
                  R.k2_2.b(driveOperation.phase, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_2, 0, 0, 131070);
                  composer_2.p(false);
               } else {
                  // Each branch opens its own Y key and closes it with p(false), so the branches
                  // never share a key.
                  composer_2.Y(1465782468);
                  R.k2_2.b(driveOperation.phase, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_2, 0, 0, 131070);
                  // Determinate progress when a fraction is known, indeterminate otherwise
                  if (driveOperation.fraction != null) {
                     composer_2.Y(1465860836);
                     composer_2.Y(740024446);
                     // The LoaderTask is rebuilt when g() reports a different operation instance,
                     // so progress always reads the current one.
                     boolean zChangedInstance = composer_2.g(driveOperation);
                     Object objRememberedValue = composer_2.M();
                     if (zChangedInstance || objRememberedValue == U.k.a) {
                        objRememberedValue = new LoaderTask(4, driveOperation);
                        composer_2.j0(objRememberedValue);
                     }
                     r3.a_2 progress = (r3.a_2) objRememberedValue;
                     composer_2.p(false);
                     R.o1_2.b(progress, androidx.compose.foundation.layout.c_2.d(companion, 1.0f), 0L, 0L, 0, 0.0f, null, composer_2, 48, 124);
                     composer_2.p(false);
                  } else {
                     composer_2.Y(1466007776);
                     // With a null fraction nothing is read from the operation for the bar.
                     R.o1_2.d(0.0f, 0, 6, 0L, 0L, composer_2, androidx.compose.foundation.layout.c_2.d(companion, 1.0f));
                     composer_2.p(false);
                  }
                  // This text appears only while the operation has no error and is not finished.
                  R.k2_2.b(u3.a_2.T(2131689737, composer_2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer_2.k(R.s2_2.a)).l, composer_2, 0, 0, 65534);
                  composer_2.p(false);
               }
               composer_2.p(true);
            }
            return unit;
         }
      }
   }
}
