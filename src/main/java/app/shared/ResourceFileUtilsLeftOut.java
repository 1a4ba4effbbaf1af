package app.shared;

import android.view.DragEvent;

import callbacks.UnaryCallback;

import concurrent.ListenerNode;
import concurrent.TextMeasure;
import concurrent.WaiterNode;

import layout.Spacers;

import restart.ComposableRestarter;

import runtime.GroupComposer;
import runtime.RestartScope;

import state.StateHolder;
import state.UnitValue;

import ui.UiModifier;

import util.BlobStorage;

/**
 * Parts of the shrinker's grab-bag ResourceFileUtils that nothing calls and that are merged copies
 * of library internals: a Canvas body on the Compose runtime's restart machinery, a state reset
 * with the library's own Unit marker, a drag-event position packer reached through a merged holder
 * class, and the atomic helper of androidx.concurrent's AbstractResolvableFuture (package-private
 * there). They can't reach the real library from outside it, so they are kept as they were, out of
 * the build (see README).
 */
public abstract class ResourceFileUtilsLeftOut {

  public static final void DrawPainter(final int changed, GroupComposer composer, final UiModifier painter, final UnaryCallback onDraw) {
    composer.startRestartGroup(-932836462);
    int dirty;
    // When the caller has not settled the painter's state in bits 1-2, the composer is asked and 4
    // (changed) or 2 (same) is recorded. Bits 16/32 do the same for onDraw.
    if ((changed & 6) == 0) {
      dirty = (composer.changed(painter) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }

    if ((changed & 48) == 0) {
      dirty |= composer.changedInstance(onDraw) ? 32 : 16;
    }

    // The body is skipped only when bit 0 is clear and both arguments are reported unchanged (bits
    // 2 and 16, so dirty & 19 == 18).
    if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
      Spacers.emit(composer, androidx.compose.ui.draw.a_2.a(painter, onDraw));
    } else {
      composer.skipToGroupEnd();
    }

    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      // Lets the composer rerun this call with the same arguments when it is invalidated.
      scope.block = new ComposableRestarter(painter, onDraw, changed, 11);
    }

  }

  public static final void resetState(StateHolder holder) {
    UnitValue value = UnitValue.INSTANCE;
    holder.state.setValue(value);
  }

  public static final long packDragPosition(BlobStorage holder) {
    DragEvent event = (DragEvent) holder.value;
    float x = event.getX();
    float y = event.getY();
    // Same layout as packFloats, with x in the high 32 bits and y in the low 32. holder.value must
    // hold a DragEvent.
    return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
  }

  public abstract boolean areContentsSame(TextMeasure future, ListenerNode expect, ListenerNode update);

  public abstract boolean areElementsSame(TextMeasure future, Object expect, Object update);

  public abstract boolean areItemsSame(TextMeasure future, WaiterNode expect, WaiterNode update);

  public abstract void onItemMoved(WaiterNode waiter, WaiterNode next);

  public abstract void onThreadBound(WaiterNode waiter, Thread thread);
}
