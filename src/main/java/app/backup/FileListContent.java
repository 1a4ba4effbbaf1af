package app.backup;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of a FlowRow of chips. Kind 2: the recovery list's file-type filters over items (the
 * deleted files), selecting into state. Kind 0: the names of the jobs in items.
 */
public final class FileListContent implements Function3 {
    public final List items;
    public final MutableState state;
    public final Context context;
    public final int kind;

    public FileListContent(List items, MutableState state, int kind) {
        this.items = items;
        this.state = state;
        this.context = null;
        this.kind = kind;
    }

    public FileListContent(ArrayList items, int kind, Context context) {
        this.items = items;
        this.state = null;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.kind == 2) {
            BackupScreensKt.FilterChips(this.items, this.state, composer, 0);

        } else {
            BackupScreensKt.JobChips(this.items, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
