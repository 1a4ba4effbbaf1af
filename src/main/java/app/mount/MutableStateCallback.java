/*
 * Kotlin Function1 that does one of three jobs chosen by kind: kinds 0 and 1 copy an incoming
 * string into a MutableState, kinds 2 and 3 flip a Boolean state, and any other kind sets a
 * semantics content description and content type. skipUpdate turns the state-changing kinds into
 * no-ops.
 */
package app.mount;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MutableStateCallback implements Function1 {
    // Selects which behaviour invoke runs.
    public final int kind;
    public final Object target;
    public final boolean skipUpdate;

    /**
     * This constructor fixes kind at 4, so invoke takes the semantics branch and target holds the
     * description text.
     */
    public MutableStateCallback(String str, boolean z) {
        this.kind = 4;
        this.target = str;
        this.skipUpdate = z;
    }

    /**
     * Here target is a MutableState; kinds 0 to 3 are the branches that read it as one, while the
     * semantics branch casts target to String.
     */
    public MutableStateCallback(boolean z, MutableState mutableState, int i) {
        this.kind = i;
        this.skipUpdate = z;
        this.target = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // With skipUpdate set, the string is still null-checked but the state is left
                // unchanged.
                if (!this.skipUpdate) {
                    ((MutableState) this.target).setValue(str);
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                if (!this.skipUpdate) {
                    ((MutableState) this.target).setValue(str2);
                }
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).getClass();
                if (!this.skipUpdate) {
                    MutableState mutableState = (MutableState) this.target;
                    boolean z = !((Boolean) mutableState.getValue()).booleanValue();
                    mutableState.setValue(Boolean.valueOf(z));
                }
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).getClass();
                if (!this.skipUpdate) {
                    MutableState mutableState2 = (MutableState) this.target;
                    boolean z2 = !((Boolean) mutableState2.getValue()).booleanValue();
                    mutableState2.setValue(Boolean.valueOf(z2));
                }
                return Unit.INSTANCE;
            default:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                // The semantics receiver gets the captured string as its content description
                // before the content type is set.
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, (String) this.target);
                ContentType semanticsValue;
                // skipUpdate picks which of the two ContentType values is written as the content type.
                if (this.skipUpdate) {
                    ContentType.Companion.getClass();
                    semanticsValue = ContentType.Companion.getNewPassword();
                } else {
                    ContentType.Companion.getClass();
                    semanticsValue = ContentType.Companion.getPassword();
                }
                SemanticsPropertiesKt.setContentType(semanticsPropertyReceiver, semanticsValue);
                return Unit.INSTANCE;
        }
    }
}
