/*
 * Pointer-input handler that runs horizontal drag detection on the given scope and passes mode to
 * every callback it builds. Each branch creates a fresh Ref.FloatRef. That one ref is shared by
 * the ResetScaleAction start callback, the ScrollThresholdAction end callback and the
 * DragDeltaHandler drag callback, so all three work on the same float for the duration of one
 * detection. Only the end callback also receives the scope and onDrag.
 */
package app.backup;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import app.interop.Mangled;
import kotlin.jvm.internal.Ref;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final int mode;
    public final Function0 onDrag;

    public DragGestureHandler(Function0 provider, int mode) {
        this.mode = mode;
        this.onDrag = provider;
    }

    @Override
    public Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (mode) {
            case 0: {
                Ref.FloatRef dragState = new Ref.FloatRef();
                // The mask 4 leaves the third callback, onDragCancel, at its default, which is why
                // null stands in its position.
                Object object = Mangled.call(DragGestureDetectorKt.class, "detectHorizontalDragGestures$default", pointerInputScope, new ResetScaleAction(dragState, 0), new ScrollThresholdAction(dragState, pointerInputScope, onDrag, 0), null, new DragDeltaHandler(0, dragState), continuation, 4, null);
                // If detection suspends, the COROUTINE_SUSPENDED marker is returned so the caller
                // suspends too; otherwise the handler finishes with Unit.
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            }
            default: {
                Ref.FloatRef dragState = new Ref.FloatRef();
                Object object = Mangled.call(DragGestureDetectorKt.class, "detectHorizontalDragGestures$default", pointerInputScope, new ResetScaleAction(dragState, 1), new ScrollThresholdAction(dragState, pointerInputScope, onDrag, 1), null, new DragDeltaHandler(1, dragState), continuation, 4, null);
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            }
        }
    }
}
