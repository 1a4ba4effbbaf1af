package app.backup;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

/**
 * Pointer input handler that starts one drag gesture per invocation with a fresh drag state. Its
 * mode, 0 or any other value, is handed to each of the three drag actions it builds.
 */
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
                s3.s_2 dragState = new s3.s_2();
                Object object = x.F_2.e(pointerInputScope, new ResetScaleAction(dragState, 0), new ScrollThresholdAction(dragState, pointerInputScope, onDrag, 0), new DragDeltaHandler(0, dragState), continuation);
                // The suspension marker has to be returned unchanged so the coroutine can resume.
                // Any other result means the gesture call finished, and Unit is returned.
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            }
            default: {
                s3.s_2 dragState = new s3.s_2();
                Object object = x.F_2.e(pointerInputScope, new ResetScaleAction(dragState, 1), new ScrollThresholdAction(dragState, pointerInputScope, onDrag, 1), new DragDeltaHandler(1, dragState), continuation);
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            }
        }
    }
}
