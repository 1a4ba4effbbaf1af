/*
 * Invoke casts its one argument to the type its mode expects, checks it for null, then acts. Most
 * modes take a SemanticsPropertyReceiver, write a fixed tag as its content description and return
 * Unit. Modes 2, 3, 8, 9, 14, 26 and 28 instead return a value read from an encryption type,
 * filesystem option, cipher option or KDF option. Mode 16 takes a String and returns Unit without
 * using it.
 */
package app.backup;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.privolia.CipherOption;
import app.privolia.KdfOption;
import volume.format.FsOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 shared by many call sites. Depending on mode, it either applies a fixed string to
 * a semantics receiver through setContentDescription and returns Unit, or maps an option object to
 * its name or id. Each call site relies on its mode number, so renumbering a case silently changes
 * what that site gets.
 */
public final class TestTagProvider implements Function1 {
    /**
     * mode is fixed at construction and selects one of 29 explicit cases, 0 through 28; any other
     * value reaches the default branch.
     */
    public final int mode;

    /**
     * Nothing checks mode here; an out-of-range value is accepted and later routed to the default
     * branch.
     */
    public TestTagProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of the wrong type for the mode fails with a ClassCastException at the cast.
        // A null argument passes the cast but fails at checkNotNullParameter. In both cases
        // nothing is written or returned.
        switch (mode) {
            case 0: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                // Content description is also what accessibility services announce for a node, so
                // each of these tags is exposed to them as well.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "quick_checkbox");
                // Returning Unit fits the semantics block shape, a receiver lambda that yields no
                // value.
                return Unit.INSTANCE;
            }
            case 1: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // "$this$semantics" is the name reported in the exception message if a null
                // receiver arrives.
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "operation_done_button");
                return Unit.INSTANCE;
            }
            case 2: {
                // Mode 2 returns the EncryptionType's name() and writes nothing to any semantics
                // node.
                EncryptionType encryptionType = (EncryptionType) obj;
                Intrinsics.checkNotNullParameter(encryptionType, "it");
                return encryptionType.name();
            }
            case 3: {
                // Modes 3 and 14 have the same body and both return FsOption.name(), so either
                // number gives the same mapping for a filesystem option.
                FsOption fsOption = (FsOption) obj;
                Intrinsics.checkNotNullParameter(fsOption, "it");
                return fsOption.name();
            }
            case 4: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                // Modes 4 through 7, 10 and 11 all set encrypt_ strings; only the string differs
                // between them.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "encrypt_save_password_manager");
                return Unit.INSTANCE;
            }
            case 5: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "encrypt_confirm_button");
                return Unit.INSTANCE;
            }
            case 6: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "encrypt_keyfiles");
                return Unit.INSTANCE;
            }
            case 7: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "encrypt_create_keyfile");
                return Unit.INSTANCE;
            }
            case 8: {
                // Modes 8 and 26 both return CipherOption.id, and modes 9 and 28 both return
                // KdfOption.id; each pair behaves identically.
                CipherOption cipherOption = (CipherOption) obj;
                Intrinsics.checkNotNullParameter(cipherOption, "it");
                return cipherOption.id;
            }
            case 9: {
                KdfOption kdfOption = (KdfOption) obj;
                Intrinsics.checkNotNullParameter(kdfOption, "it");
                return kdfOption.id;
            }
            case 10: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "encrypt_pim");
                return Unit.INSTANCE;
            }
            case 11: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "encrypt_pim_confirm");
                return Unit.INSTANCE;
            }
            case 12: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                // Modes 12, 13, 15 and 17 through 22 each set one fixed string and have no other
                // effect.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "erase_dialog_confirm");
                return Unit.INSTANCE;
            }
            case 13: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "erase_confirm_field");
                return Unit.INSTANCE;
            }
            case 14: {
                FsOption fsOption = (FsOption) obj;
                Intrinsics.checkNotNullParameter(fsOption, "it");
                return fsOption.name();
            }
            case 15: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                // Mode 15 is a semantics case that follows mode 14, a filesystem mapping, so
                // neighbouring numbers do not imply the same kind of argument.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "format_confirm_button");
                return Unit.INSTANCE;
            }
            case 16: {
                // Mode 16 only checks that the String is non-null and returns Unit. The string is
                // neither stored nor returned, so a caller expecting a mapped value gets Unit.
                String string = (String) obj;
                Intrinsics.checkNotNullParameter(string, "it");
                return Unit.INSTANCE;
            }
            case 17: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "journal_repair_button");
                return Unit.INSTANCE;
            }
            case 18: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "see_recommendations");
                return Unit.INSTANCE;
            }
            case 19: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "disconnected_card");
                return Unit.INSTANCE;
            }
            case 20: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "disconnect_history");
                return Unit.INSTANCE;
            }
            case 21: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "dismiss_disconnected_button");
                return Unit.INSTANCE;
            }
            case 22: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "journal_repair_confirm");
                return Unit.INSTANCE;
            }
            case 23: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                // Modes 23, 24, 25 and 27 set hidden_protect_ strings. Mode 26, between them, is a
                // cipher mapping, so these semantics modes do not form a contiguous range.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "hidden_protect_password");
                return Unit.INSTANCE;
            }
            case 24: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "hidden_protect_pim");
                return Unit.INSTANCE;
            }
            case 25: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "hidden_protect_keyfiles_button");
                return Unit.INSTANCE;
            }
            case 26: {
                CipherOption cipherOption = (CipherOption) obj;
                Intrinsics.checkNotNullParameter(cipherOption, "it");
                return cipherOption.id;
            }
            case 27: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "hidden_protect_switch");
                return Unit.INSTANCE;
            }
            case 28: {
                KdfOption kdfOption = (KdfOption) obj;
                Intrinsics.checkNotNullParameter(kdfOption, "it");
                return kdfOption.id;
            }
            default: {
                // The default sets hidden_protect_active_ok, so mode 29 and any negative mode get
                // this tag. The receiver cast still applies, so a non-receiver argument fails
                // here.
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "hidden_protect_active_ok");
                return Unit.INSTANCE;
            }
        }
    }
}
