/*
 * Acts according to a mode that is fixed at construction and never changes. invoke casts its one
 * argument to the type that mode expects and null-checks it before doing anything. A wrong
 * argument type fails with a ClassCastException at the cast, and a null argument fails the check,
 * so no mode acts on bad input. The lock mode pairs with ReentrantLockAdapter, which casts each
 * result to ReentrantLock. The labelling modes take a SemanticsPropertyReceiver, and each sets one
 * content description and returns Unit.
 */
package app.provider.tasks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import app.backup.BackupDevice;


import vfs.VeraFile;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The mode fixes the behaviour. Mode 0 makes a lock, modes 1 to 4 read from or act on a file or
 * device, and every other mode passes one fixed string with the receiver to SemanticsPropertiesKt.setContentDescription.
 */
public final class SemanticsLabeler implements Function1 {
    public final int mode;

    /**
     * The mode is the only state, so one instance per mode can be reused across calls.
     */
    public SemanticsLabeler(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The string is only checked, never read, and each call builds a new lock, so two
                // calls with the same key get two distinct locks.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return new ReentrantLock();
            case 1:
                VeraFile veraFile = (VeraFile) obj;
                Intrinsics.checkNotNullParameter(veraFile, "it");
                // Returns the file's size as the result; mode 3 does the same.
                return veraFile.getSize();
            case 2:
                VeraFile veraFile2 = (VeraFile) obj;
                Intrinsics.checkNotNullParameter(veraFile2, "it");
                try {
                    // flush can throw IOException, which sneakyThrow passes on unchanged, so
                    // callers of invoke still see the checked exception.
                    veraFile2.flush();
                } catch (java.io.IOException e) {
                    throw sneakyThrow(e);
                }
                return Unit.INSTANCE;
            case 3:
                VeraFile veraFile3 = (VeraFile) obj;
                Intrinsics.checkNotNullParameter(veraFile3, "it");
                return veraFile3.getSize();
            case 4:
                BackupDevice backupDevice = (BackupDevice) obj;
                Intrinsics.checkNotNullParameter(backupDevice, "it");
                // Returns the device's title field as it is stored.
                return backupDevice.title;
            // This mode and every later one cast to SemanticsPropertyReceiver. The literal string
            // passed becomes the description exactly as written, so it is what accessibility
            // services read for that node.
            case 5:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "backup_recreate_confirm");
                return Unit.INSTANCE;
            case 6:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver2, "backup_corrupted_title");
                return Unit.INSTANCE;
            case 7:
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver3, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver3, "backup_corrupted_connect");
                return Unit.INSTANCE;
            case 8:
                SemanticsPropertyReceiver semanticsPropertyReceiver4 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver4, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver4, "backup_due_none");
                return Unit.INSTANCE;
            case 9:
                SemanticsPropertyReceiver semanticsPropertyReceiver5 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver5, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver5, "backup_due_start");
                return Unit.INSTANCE;
            case 10:
                SemanticsPropertyReceiver semanticsPropertyReceiver6 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver6, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver6, "backup_due_later");
                return Unit.INSTANCE;
            case 11:
                SemanticsPropertyReceiver semanticsPropertyReceiver7 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver7, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver7, "backup_due_not_now");
                return Unit.INSTANCE;
            case 12:
                SemanticsPropertyReceiver semanticsPropertyReceiver8 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver8, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver8, "backup_due_title");
                return Unit.INSTANCE;
            case 13:
                SemanticsPropertyReceiver semanticsPropertyReceiver9 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver9, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver9, "backup_progress_recreate");
                return Unit.INSTANCE;
            // Mode 16 sets this same text, so modes 14 and 16 cannot be told apart by their
            // description.
            case 14:
                SemanticsPropertyReceiver semanticsPropertyReceiver10 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver10, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver10, "backup_progress_close");
                return Unit.INSTANCE;
            case 15:
                SemanticsPropertyReceiver semanticsPropertyReceiver11 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver11, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver11, "backup_progress_hide");
                return Unit.INSTANCE;
            // Same description as mode 14.
            case 16:
                SemanticsPropertyReceiver semanticsPropertyReceiver12 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver12, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver12, "backup_progress_close");
                return Unit.INSTANCE;
            case 17:
                SemanticsPropertyReceiver semanticsPropertyReceiver13 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver13, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver13, "backup_progress_cancel");
                return Unit.INSTANCE;
            case 18:
                SemanticsPropertyReceiver semanticsPropertyReceiver14 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver14, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver14, "backup_progress_title");
                return Unit.INSTANCE;
            case 19:
                SemanticsPropertyReceiver semanticsPropertyReceiver15 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver15, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver15, "backup_progress_corrupted");
                return Unit.INSTANCE;
            case 20:
                SemanticsPropertyReceiver semanticsPropertyReceiver16 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver16, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver16, "backup_progress_result");
                return Unit.INSTANCE;
            case 21:
                SemanticsPropertyReceiver semanticsPropertyReceiver17 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver17, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver17, "backup_progress_waiting");
                return Unit.INSTANCE;
            case 22:
                SemanticsPropertyReceiver semanticsPropertyReceiver18 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver18, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver18, "backup_progress_phase");
                return Unit.INSTANCE;
            case 23:
                SemanticsPropertyReceiver semanticsPropertyReceiver19 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver19, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver19, "backup_create");
                return Unit.INSTANCE;
            case 24:
                SemanticsPropertyReceiver semanticsPropertyReceiver20 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver20, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver20, "backup_existing_checked");
                return Unit.INSTANCE;
            case 25:
                SemanticsPropertyReceiver semanticsPropertyReceiver21 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver21, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver21, "backup_existing_check");
                return Unit.INSTANCE;
            case 26:
                SemanticsPropertyReceiver semanticsPropertyReceiver22 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver22, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver22, "backup_copy_password");
                return Unit.INSTANCE;
            case 27:
                SemanticsPropertyReceiver semanticsPropertyReceiver23 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver23, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver23, "backup_password_saved");
                return Unit.INSTANCE;
            case 28:
                SemanticsPropertyReceiver semanticsPropertyReceiver24 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver24, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver24, "backup_create_checking");
                return Unit.INSTANCE;
            // Mode 29 and every other value not listed above, negatives included, land here and
            // set the error description.
            default:
                SemanticsPropertyReceiver semanticsPropertyReceiver25 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver25, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver25, "backup_create_error");
                return Unit.INSTANCE;
        }
    }

    // Lets a checked exception through invoke, which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); this method
        // never returns.
        throw (T) thrown;
    }
}
