package app.provider.tasks;

import N0.s_2;

import app.backup.BackupDevice;

import d3.m_2;

import volume.VeraFile;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The mode fixes the behaviour. Mode 0 makes a lock, modes 1 to 4 read from or act on a file or
 * device, and every other mode passes one fixed string with the receiver to s_2.d.
 */
public final class SemanticsLabeler implements r3.d_2 {
    public final int mode;

    public SemanticsLabeler(int i) {
        this.mode = i;
    }

    /**
     * Each mode casts obj to its own type, so an argument of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The key is only checked. Every call returns a new lock, so any caller that needs
                // one lock per key has to keep the first one it gets.
                s3.k.e((String) obj, "it");
                return new ReentrantLock();
            case 1:
                // Modes 1 and 3 behave the same way and return the file size.
                VeraFile veraFile = (VeraFile) obj;
                s3.k.e(veraFile, "it");
                return veraFile.getSize();
            case 2:
                VeraFile veraFile2 = (VeraFile) obj;
                s3.k.e(veraFile2, "it");
                // This flushes the file and returns no value of its own.
                veraFile2.flush();
                return m_2.a;
            case 3:
                VeraFile veraFile3 = (VeraFile) obj;
                s3.k.e(veraFile3, "it");
                return veraFile3.getSize();
            case 4:
                BackupDevice backupDevice = (BackupDevice) obj;
                s3.k.e(backupDevice, "it");
                return backupDevice.title;
            // Modes 5 to 28 and the default differ only in the string they pass.
            case 5:
                N0.i_2 semanticsPropertyReceiver = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver, "$this$semantics");
                s_2.d(semanticsPropertyReceiver, "backup_recreate_confirm");
                return m_2.a;
            case 6:
                N0.i_2 semanticsPropertyReceiver2 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver2, "$this$semantics");
                s_2.d(semanticsPropertyReceiver2, "backup_corrupted_title");
                return m_2.a;
            case 7:
                N0.i_2 semanticsPropertyReceiver3 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver3, "$this$semantics");
                s_2.d(semanticsPropertyReceiver3, "backup_corrupted_connect");
                return m_2.a;
            case 8:
                N0.i_2 semanticsPropertyReceiver4 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver4, "$this$semantics");
                s_2.d(semanticsPropertyReceiver4, "backup_due_none");
                return m_2.a;
            case 9:
                N0.i_2 semanticsPropertyReceiver5 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver5, "$this$semantics");
                s_2.d(semanticsPropertyReceiver5, "backup_due_start");
                return m_2.a;
            case 10:
                N0.i_2 semanticsPropertyReceiver6 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver6, "$this$semantics");
                s_2.d(semanticsPropertyReceiver6, "backup_due_later");
                return m_2.a;
            case 11:
                N0.i_2 semanticsPropertyReceiver7 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver7, "$this$semantics");
                s_2.d(semanticsPropertyReceiver7, "backup_due_not_now");
                return m_2.a;
            case 12:
                N0.i_2 semanticsPropertyReceiver8 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver8, "$this$semantics");
                s_2.d(semanticsPropertyReceiver8, "backup_due_title");
                return m_2.a;
            case 13:
                N0.i_2 semanticsPropertyReceiver9 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver9, "$this$semantics");
                s_2.d(semanticsPropertyReceiver9, "backup_progress_recreate");
                return m_2.a;
            case 14:
                N0.i_2 semanticsPropertyReceiver10 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver10, "$this$semantics");
                s_2.d(semanticsPropertyReceiver10, "backup_progress_close");
                return m_2.a;
            case 15:
                N0.i_2 semanticsPropertyReceiver11 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver11, "$this$semantics");
                s_2.d(semanticsPropertyReceiver11, "backup_progress_hide");
                return m_2.a;
            // This uses the same string as mode 14.
            case 16:
                N0.i_2 semanticsPropertyReceiver12 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver12, "$this$semantics");
                s_2.d(semanticsPropertyReceiver12, "backup_progress_close");
                return m_2.a;
            case 17:
                N0.i_2 semanticsPropertyReceiver13 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver13, "$this$semantics");
                s_2.d(semanticsPropertyReceiver13, "backup_progress_cancel");
                return m_2.a;
            case 18:
                N0.i_2 semanticsPropertyReceiver14 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver14, "$this$semantics");
                s_2.d(semanticsPropertyReceiver14, "backup_progress_title");
                return m_2.a;
            case 19:
                N0.i_2 semanticsPropertyReceiver15 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver15, "$this$semantics");
                s_2.d(semanticsPropertyReceiver15, "backup_progress_corrupted");
                return m_2.a;
            case 20:
                N0.i_2 semanticsPropertyReceiver16 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver16, "$this$semantics");
                s_2.d(semanticsPropertyReceiver16, "backup_progress_result");
                return m_2.a;
            case 21:
                N0.i_2 semanticsPropertyReceiver17 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver17, "$this$semantics");
                s_2.d(semanticsPropertyReceiver17, "backup_progress_waiting");
                return m_2.a;
            case 22:
                N0.i_2 semanticsPropertyReceiver18 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver18, "$this$semantics");
                s_2.d(semanticsPropertyReceiver18, "backup_progress_phase");
                return m_2.a;
            case 23:
                N0.i_2 semanticsPropertyReceiver19 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver19, "$this$semantics");
                s_2.d(semanticsPropertyReceiver19, "backup_create");
                return m_2.a;
            case 24:
                N0.i_2 semanticsPropertyReceiver20 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver20, "$this$semantics");
                s_2.d(semanticsPropertyReceiver20, "backup_existing_checked");
                return m_2.a;
            case 25:
                N0.i_2 semanticsPropertyReceiver21 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver21, "$this$semantics");
                s_2.d(semanticsPropertyReceiver21, "backup_existing_check");
                return m_2.a;
            case 26:
                N0.i_2 semanticsPropertyReceiver22 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver22, "$this$semantics");
                s_2.d(semanticsPropertyReceiver22, "backup_copy_password");
                return m_2.a;
            case 27:
                N0.i_2 semanticsPropertyReceiver23 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver23, "$this$semantics");
                s_2.d(semanticsPropertyReceiver23, "backup_password_saved");
                return m_2.a;
            case 28:
                N0.i_2 semanticsPropertyReceiver24 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver24, "$this$semantics");
                s_2.d(semanticsPropertyReceiver24, "backup_create_checking");
                return m_2.a;
            // This covers mode 29 and every value not listed, including negative ones.
            default:
                N0.i_2 semanticsPropertyReceiver25 = (N0.i_2) obj;
                s3.k.e(semanticsPropertyReceiver25, "$this$semantics");
                s_2.d(semanticsPropertyReceiver25, "backup_create_error");
                return m_2.a;
        }
    }
}
