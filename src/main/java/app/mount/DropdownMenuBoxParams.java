/*
 * Holds all 63 arguments of one DriveScreen call plus seven change masks, and calls DriveScreen
 * again with them when it is invoked with a Composer. invoke passes each stored mask through
 * updateChangedFlags and then calls DriveScreenKt.DriveScreen with the stored values in
 * declaration order, followed by the composer and the seven updated masks. Every field is final
 * and set once in the constructor. The object only carries the first call's state over to the
 * repeat.
 */
package app.mount;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.backup.DriveOperation;
import app.usb.storage.UsbAccessMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Map;
import java.util.Set;

// Restarts the drive screen composable with the arguments it was called with
public final class DropdownMenuBoxParams implements Function2 {
   /**
    * Collections are kept as the references passed in, so any later change their owner makes to
    * them shows up in the repeated call.
    */
   public final Set selection;
   public final List devices;
   public final List volumes;
   public final List candidates;
   public final ThemeMode themeMode;
   public final String title;
   public final long capacity;
   public final int pageIndex;
   /**
    * The booleans, ints and the long are copied values, so the repeat passes them as they were
    * when this object was built, unlike the collections.
    */
   public final boolean busy;
   public final UsbAccessMode accessMode;
   public final Function1 onSelect;
   /**
    * highlight is forwarded as a boxed Integer without unboxing, so a null value reaches
    * DriveScreen as it is.
    */
   public final Integer highlight;
   public final Function1 onOpen;
   public final Function1 onEject;
   public final Function1 onFormat;
   public final Map labels;
   public final Function2 onMount;
   public final Function1 onUnmount;
   public final boolean showDetails;
   public final Function1 onShowDetails;
   public final boolean expandedView;
   public final Function1 onExpandedView;
   public final Function2 onRename;
   public final Function3 onCopy;
   public final Function0 onRefresh;
   public final boolean refreshing;
   public final Function10 onTransfer;
   public final Function1 onDelete;
   public final Function1 onShare;
   public final String query;
   public final int sortMode;
   public final Function1 onQuery;
   public final Function1 onSort;
   public final Function0 onBack;
   public final Function0 onSettings;
   public final Function2 onUnlock;
   public final Function1 onLock;
   public final Function1 onBackup;
   public final Function0 onRestore;
   public final Function1 onTheme;
   public final Function2 onPassword;
   public final Function4 onBrowse;
   public final String message;
   public final boolean messageVisible;
   public final Function1 onMessage;
   public final boolean dialogVisible;
   public final Function0 onDialogDismiss;
   public final int selectedTab;
   public final boolean loading;
   public final boolean connected;
   public final Function0 onConnect;
   public final Set pinned;
   public final Function1 onPin;
   public final Function1 onUnpin;
   public final Function1 onHide;
   public final Function1 onUnhide;
   public final Function2 onMove;
   public final Function2 onExport;
   public final DriveOperation operation;
   public final Function0 onOperationDismiss;
   public final List history;
   public final Map sizes;
   public final Function1 onHistory;
   /**
    * The seven masks carry Compose's change bits, three bits per parameter and up to ten
    * parameters per int. changed covers parameters 1 to 10 and changed1 covers 11 to 20, so
    * onHistory, the 63rd, falls in changed6.
    */
   public final int changed;
   public final int changed1;
   public final int changed2;
   public final int changed3;
   public final int changed4;
   public final int changed5;
   public final int changed6;

   /**
    * The constructor only stores its arguments; it copies no collection and checks no argument for
    * null.
    */
   public DropdownMenuBoxParams(Set selection, List devices, List volumes, List candidates, ThemeMode themeMode, String title, long capacity, int pageIndex, boolean busy, UsbAccessMode accessMode, Function1 onSelect,
         Integer highlight, Function1 onOpen, Function1 onEject, Function1 onFormat, Map labels, Function2 onMount, Function1 onUnmount, boolean showDetails, Function1 onShowDetails, boolean expandedView,
         Function1 onExpandedView, Function2 onRename, Function3 onCopy, Function0 onRefresh, boolean refreshing, Function10 onTransfer, Function1 onDelete, Function1 onShare, String query, int sortMode,
         Function1 onQuery, Function1 onSort, Function0 onBack, Function0 onSettings, Function2 onUnlock, Function1 onLock, Function1 onBackup, Function0 onRestore, Function1 onTheme,
         Function2 onPassword, Function4 onBrowse, String message, boolean messageVisible, Function1 onMessage, boolean dialogVisible, Function0 onDialogDismiss, int selectedTab, boolean loading,
         boolean connected, Function0 onConnect, Set pinned, Function1 onPin, Function1 onUnpin, Function1 onHide, Function1 onUnhide, Function2 onMove, Function2 onExport, DriveOperation operation,
         Function0 onOperationDismiss, List history, Map sizes, Function1 onHistory, int changed, int changed1, int changed2, int changed3, int changed4, int changed5, int changed6) {
      this.selection = selection;
      this.devices = devices;
      this.volumes = volumes;
      this.candidates = candidates;
      this.themeMode = themeMode;
      this.title = title;
      this.capacity = capacity;
      this.pageIndex = pageIndex;
      this.busy = busy;
      this.accessMode = accessMode;
      this.onSelect = onSelect;
      this.highlight = highlight;
      this.onOpen = onOpen;
      this.onEject = onEject;
      this.onFormat = onFormat;
      this.labels = labels;
      this.onMount = onMount;
      this.onUnmount = onUnmount;
      this.showDetails = showDetails;
      this.onShowDetails = onShowDetails;
      this.expandedView = expandedView;
      this.onExpandedView = onExpandedView;
      this.onRename = onRename;
      this.onCopy = onCopy;
      this.onRefresh = onRefresh;
      this.refreshing = refreshing;
      this.onTransfer = onTransfer;
      this.onDelete = onDelete;
      this.onShare = onShare;
      this.query = query;
      this.sortMode = sortMode;
      this.onQuery = onQuery;
      this.onSort = onSort;
      this.onBack = onBack;
      this.onSettings = onSettings;
      this.onUnlock = onUnlock;
      this.onLock = onLock;
      this.onBackup = onBackup;
      this.onRestore = onRestore;
      this.onTheme = onTheme;
      this.onPassword = onPassword;
      this.onBrowse = onBrowse;
      this.message = message;
      this.messageVisible = messageVisible;
      this.onMessage = onMessage;
      this.dialogVisible = dialogVisible;
      this.onDialogDismiss = onDialogDismiss;
      this.selectedTab = selectedTab;
      this.loading = loading;
      this.connected = connected;
      this.onConnect = onConnect;
      this.pinned = pinned;
      this.onPin = onPin;
      this.onUnpin = onUnpin;
      this.onHide = onHide;
      this.onUnhide = onUnhide;
      this.onMove = onMove;
      this.onExport = onExport;
      this.operation = operation;
      this.onOperationDismiss = onOperationDismiss;
      this.history = history;
      this.sizes = sizes;
      this.onHistory = onHistory;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
      this.changed3 = changed3;
      this.changed4 = changed4;
      this.changed5 = changed5;
      this.changed6 = changed6;
   }

   @Override
   public final Object invoke(Object composerArg, Object forceArg) {
      // The cast throws ClassCastException if the first argument is not a Composer; the stored
      // masks are reused with this new composer.
      Composer composer = (Composer) composerArg;
      ((Integer) forceArg).getClass();
      // Only the first mask gets bit 0 set before going through updateChangedFlags. The other six
      // go through it as stored, so the bit must not be added to them.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      // Each remaining mask holds the bits for its own group of ten parameters, so each is
      // translated separately and handed on in the same slot order.
      int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
      int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
      int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(changed3);
      int updatedChanged4 = RecomposeScopeImplKt.updateChangedFlags(changed4);
      int updatedChanged5 = RecomposeScopeImplKt.updateChangedFlags(changed5);
      int updatedChanged6 = RecomposeScopeImplKt.updateChangedFlags(changed6);
      Map sizes = this.sizes;
      Function1 onHistory = this.onHistory;
      // Many parameters share a type, such as the Function1 callbacks, so swapping two here would
      // still compile but send one callback to another's slot. The order must follow DriveScreen's
      // declaration exactly, with the composer and the seven masks last.
      DriveScreenKt.DriveScreen(selection, devices, volumes, candidates, themeMode, title, capacity, pageIndex, busy, accessMode, onSelect, highlight, onOpen, onEject, onFormat, labels, onMount,
            onUnmount, showDetails, onShowDetails, expandedView, onExpandedView, onRename, onCopy, onRefresh, refreshing, onTransfer, onDelete, onShare, query, sortMode, onQuery, onSort,
            onBack, onSettings, onUnlock, onLock, onBackup, onRestore, onTheme, onPassword, onBrowse, message, messageVisible, onMessage, dialogVisible, onDialogDismiss, selectedTab, loading,
            connected, onConnect, pinned, onPin, onUnpin, onHide, onUnhide, onMove, onExport, operation, onOperationDismiss, history,
            sizes, onHistory, composer, updatedChanged, updatedChanged1, updatedChanged2, updatedChanged3, updatedChanged4, updatedChanged5, updatedChanged6);
      // Unit is the Function2 result; nothing reads a value from the repeat.
      return Unit.INSTANCE;
   }
}
