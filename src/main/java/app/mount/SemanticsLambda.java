package app.mount;

import app.privolia.VolumeCandidate;

import java.util.ArrayList;

/**
 * One function object serves many call sites, and kind picks the branch. Branches that return
 * nothing of their own return the unit value from the end. Cases 0-2, 5, 6, 12, 14-18, 20-22,
 * 24-27 and default differ only in the fixed string passed to N0.s_2.d.
 */
public final class SemanticsLambda implements r3.d_2 {
    public final int kind;

    public SemanticsLambda(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        d3.m_2 unit = d3.m_2.a;
        // Any kind not matched below, including negatives and anything above 28, falls to default
        // and uses "hash_picker".
        switch (this.kind) {
            case 0: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "unmount_busy_cancel");
                break;
            }
            case 1: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "usb_scan_continue");
                break;
            }
            case 2: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "usb_scan_cancel");
                break;
            }
            case 3:
                // Cases 3, 7, 8, 9 and 11 return a value instead of unit. A wrong argument type
                // throws ClassCastException.
                return ((MountedDrive) obj).partitionLabel;
            case 4: {
                String key = (String) obj;
                s3.k.e(key, "it");
                // Every entry whose partitionKey matches key is dropped, not just the first. A new
                // list replaces the state value rather than the old one being edited. If nothing
                // matches, a copy with the same entries is still set.
                U.h0_2 logState = AppLog.logState;
                Iterable entries = (Iterable) logState.getValue();
                ArrayList remaining = new ArrayList();
                for (Object entry : entries) {
                    if (!s3.k.a(((DisconnectedDrive) entry).partitionKey, key)) {
                        remaining.add(entry);
                    }
                }
                logState.setValue(remaining);
                break;
            }
            case 5: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "notifications_open_settings");
                break;
            }
            case 6: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "notifications_not_now");
                break;
            }
            case 7:
                return ((UsbDeviceCandidate) obj).displayName;
            case 8:
                return ((VolumeCandidate) obj).startBlock;
            case 9:
                return ((VolumeCandidate) obj).apfsVolume;
            case 10: {
                N0.i_2 receiver = (N0.i_2) obj;
                // Case 10 sets no string at all.
                s3.k.e(receiver, "$this$clearAndSetSemantics");
                break;
            }
            case 11:
                return (Integer) obj;
            case 12: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "mount_button");
                break;
            }
            case 13: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "password_input");
                // Besides the string, case 13 writes h0.l_2.b through N0.q_2.p.
                h0.m_2.a.getClass();
                h0.e_2 value = h0.l_2.b;
                N0.u_2 key = N0.q_2.p;
                y3.d_2 property = N0.s_2.a[7];
                key.a(receiver, value);
                break;
            }
            case 14: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "pim_input");
                break;
            }
            case 15: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                // This is the same string as case 12, so changing one does not change the other.
                N0.s_2.d(receiver, "mount_button");
                break;
            }
            case 16: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "usb_hint");
                break;
            }
            case 17: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "backups_enable_confirm");
                break;
            }
            case 18: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "backups_enable_cancel");
                break;
            }
            case 19: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                // Cases 19 and 23 are identical: they write Boolean.TRUE through N0.r_2.a and pass
                // no string.
                y3.d_2[] properties = N0.t_2.a;
                N0.u_2 key = N0.r_2.a;
                y3.d_2 property = N0.t_2.a[0];
                key.a(receiver, Boolean.TRUE);
                break;
            }
            case 20: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "manage_backups_button");
                break;
            }
            case 21: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "scan_button");
                break;
            }
            case 22: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "settings_dialog_close");
                break;
            }
            case 23: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                y3.d_2[] properties = N0.t_2.a;
                N0.u_2 key = N0.r_2.a;
                y3.d_2 property = N0.t_2.a[0];
                key.a(receiver, Boolean.TRUE);
                break;
            }
            case 24: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "settings_read_only_switch");
                break;
            }
            case 25: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "settings_backups_switch");
                break;
            }
            case 26: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "password_manager_fill");
                break;
            }
            case 27: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "cipher_picker");
                break;
            }
            case 28: {
                String lastCodePoint = (String) obj;
                s3.k.e(lastCodePoint, "it");
                // Case 28 does nothing beyond the String cast.
                break;
            }
            default: {
                N0.i_2 receiver = (N0.i_2) obj;
                s3.k.e(receiver, "$this$semantics");
                N0.s_2.d(receiver, "hash_picker");
                break;
            }
        }
        return unit;
    }
}
