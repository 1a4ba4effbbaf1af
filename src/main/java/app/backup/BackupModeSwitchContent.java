/*
 * Composes two tabs, DRIVES first and BACKUPS second, through the Material3 Tab composable reached
 * by Mangled.call; each tab is marked selected when it equals the selected field. For each tab the
 * composer stores a BackupModeSelector built around onSelect and a SemanticsDispatcher used as the
 * semantics block of the tab's modifier. A DialogTextContent, built from that tab's flags, becomes
 * the tab's content lambda. The replace groups open and close in a fixed order under fixed keys,
 * which keeps each remembered value in the same slot on every recomposition.
 */
package app.backup;

import androidx.compose.material3.TabKt;
import app.interop.Mangled;
import app.text.StringFormatter;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BackupModeSwitchContent implements Function2 {
    public final StorageTab selected;
    public final Function1 onSelect;
    public final int drivesFlags;
    public final int backupsFlags;

    public BackupModeSwitchContent(StorageTab selected, Function1 onSelect, int drivesFlags, int backupsFlags) {
        this.selected = selected;
        this.onSelect = onSelect;
        this.drivesFlags = drivesFlags;
        this.backupsFlags = backupsFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int num = ((Number) obj2).intValue();
        // When the low two bits of the incoming value equal 2 and getSkipping() returns true, drawing is
        // skipped entirely and skipToGroupEnd() is called instead.
        if ((num & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // click handlers are remembered per onSelect, test tag handlers once
            boolean drivesSelected = selected == StorageTab.DRIVES;
            composer.startReplaceGroup(1353632754);
            // changed(onSelect) rebuilds the selector when a different onSelect arrives, so a
            // click never reaches an older callback. The empty check covers the first composition,
            // when the slot holds nothing yet.
            boolean drivesChanged = composer.changed(onSelect);
            Object drivesClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (drivesChanged || drivesClick == empty) {
                drivesClick = new BackupModeSelector(0, onSelect);
                composer.updateRememberedValue(drivesClick);
            }
            Function0 onDrivesClick = (Function0) drivesClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1353635203);
            Object drivesSemantics = composer.rememberedValue();
            // Only the empty check guards this slot, so the SemanticsDispatcher is created on
            // first composition and reused after that, whatever onSelect does.
            if (drivesSemantics == empty) {
                drivesSemantics = new SemanticsDispatcher(7);
                composer.updateRememberedValue(drivesSemantics);
            }
            Function1 drivesTag = (Function1) drivesSemantics;
            composer.endReplaceGroup();
            // The DialogTextContent with mode 3 is wrapped by rememberComposableLambda under a
            // fixed key. This keeps one lambda instance across recompositions and lets its content
            // update in place.
            Mangled.call(TabKt.class, "Tab-wqdebIU", drivesSelected, onDrivesClick, SemanticsModifierKt.semantics(Modifier.Companion, false, drivesTag), false, ComposableLambdaKt.rememberComposableLambda(-1641779778, true, new DialogTextContent(drivesFlags, 3), composer, 0), null, 0L, 0L, null, composer, 24576, 488);
            // The BACKUPS tab repeats the same sequence with its own group keys and a mode 1
            // selector, so the two tabs never share a remembered slot.
            boolean backupsSelected = selected == StorageTab.BACKUPS;
            composer.startReplaceGroup(1353641619);
            boolean backupsChanged = composer.changed(onSelect);
            Object backupsClick = composer.rememberedValue();
            if (backupsChanged || backupsClick == empty) {
                backupsClick = new BackupModeSelector(1, onSelect);
                composer.updateRememberedValue(backupsClick);
            }
            Function0 onBackupsClick = (Function0) backupsClick;
            // endAndStartReplaceGroup receives the composer, false and the next group key. Its
            // result is treated as this group's remembered value: it is compared with the empty
            // marker and, if empty, replaced through updateRememberedValue.
            Object backupsSemantics = StringFormatter.endAndStartReplaceGroup(composer, false, 1353644100);
            if (backupsSemantics == empty) {
                backupsSemantics = new SemanticsDispatcher(8);
                composer.updateRememberedValue(backupsSemantics);
            }
            Function1 backupsTag = (Function1) backupsSemantics;
            composer.endReplaceGroup();
            Mangled.call(TabKt.class, "Tab-wqdebIU", backupsSelected, onBackupsClick, SemanticsModifierKt.semantics(Modifier.Companion, false, backupsTag), false, ComposableLambdaKt.rememberComposableLambda(-1399123275, true, new DialogTextContent(backupsFlags, 4), composer, 0), null, 0L, 0L, null, composer, 24576, 488);
        }
        return Unit.INSTANCE;
    }
}
