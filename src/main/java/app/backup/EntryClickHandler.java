/*
 * Toggles one deleted file's selection: invoke reads the selected set from the state, builds a new
 * set with the file's path added or removed, and stores that new set back.
 */
package app.backup;

import androidx.compose.runtime.MutableState;
import app.exfat.recovery.DeletedFile;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/** Click on a deleted-file row: adds its path to the selected set, or removes it when present. */
public final class EntryClickHandler implements Function0 {
    public final DeletedFile file;
    public final MutableState selectedKeysState;

    public EntryClickHandler(DeletedFile file, MutableState selectedKeysState) {
        this.file = file;
        this.selectedKeysState = selectedKeysState;
    }

    @Override
    public final Object invoke() {
        Set selected = (Set) this.selectedKeysState.getValue();
        String path = this.file.path;
        // Selection is keyed by path, so two files sharing one path toggle together.
        this.selectedKeysState.setValue(selected.contains(path) ? SetsKt.minus(selected, path) : SetsKt.plus(selected, path));
        return Unit.INSTANCE;
    }
}
