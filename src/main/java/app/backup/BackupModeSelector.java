/*
 * Click handler that reports a storage tab to onSelect and returns Unit. Mode 0 sends
 * StorageTab.DRIVES and any other mode sends StorageTab.BACKUPS.
 */
package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackupModeSelector implements Function0 {
    public final int mode;
    public final Function1 onSelect;

    public BackupModeSelector(int mode, Function1 function1) {
        this.mode = mode;
        this.onSelect = function1;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                StorageTab storageTab = StorageTab.DRIVES;
                onSelect.invoke(storageTab);
                return Unit.INSTANCE;
            }
            // Every mode other than 0 lands here, so BackupModeSwitchContent's mode 1 selector
            // reports BACKUPS.
            default: {
                StorageTab storageTab = StorageTab.BACKUPS;
                onSelect.invoke(storageTab);
                return Unit.INSTANCE;
            }
        }
    }
}
