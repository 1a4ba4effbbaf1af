/*
 * Semantics block for a Compose node that sets its content description to "backup_later_" followed
 * by index, so index 3 gives "backup_later_3"; invoke always returns Unit.
 */
package app.backup;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

public final class BackupLaterSemantics implements Function1 {
    public final int index;

    public BackupLaterSemantics(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) receiver;
        // The receiver must be non-null; Intrinsics throws otherwise, naming the $this$semantics
        // parameter.
        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
        SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, "backup_later_" + this.index);
        return Unit.INSTANCE;
    }
}
