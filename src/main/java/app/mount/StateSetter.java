/*
 * A single Function1 class whose classId picks how an incoming value is written into the wrapped
 * MutableState; every branch returns Unit. Case 0 turns layout coordinates into an Offset, and
 * cases 1 and 2 store a String or a StorageTab unchanged. Cases 3 to 7 rebuild the current
 * LogSelection from a boolean, and any other id replaces the selection. Each id must be paired
 * with a state and argument of the matching type, because the casts only fail when invoke runs.
 */
package app.mount;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import app.interop.Mangled;

import androidx.compose.runtime.MutableState;

import app.backup.StorageTab;
import app.midefen.otgmaster.feedback.FeedbackActivity;
import app.feedback.ui.LogSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetter implements Function1 {
    /**
     * Chooses the branch in invoke; it is fixed at construction.
     */
    public final int classId;
    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue;
        boolean booleanValue2;
        boolean booleanValue3;
        boolean booleanValue4;
        boolean booleanValue5;
        LogSelection selection;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.classId) {
            case 0:
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coordinates, "c");
                // These are the node's bounds in root coordinates, clipped by its ancestors
                // because clipBounds is true.
                Rect bounds = LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true);
                // Pack the two float coordinates into a single long offset
                long packed = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (((Long) Mangled.callOn(Rect.class, bounds, "getCenter-F1C5BW0")).longValue() >> 32))) << 32
                        | Float.floatToRawIntBits(bounds.getBottom()) & 0xffffffffL;
                Offset offsetValue = (Offset) Mangled.call(Offset.class, "box-impl", packed);
                float f = DriveScreenKt.maxContentWidth;
                mutableState.setValue(offsetValue);
                return unit;
            case 1:
                // A null argument fails the check before the state is touched.
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                float f2 = DriveScreenKt.maxContentWidth;
                mutableState.setValue(s);
                return unit;
            case 2:
                StorageTab storageTab = (StorageTab) obj;
                Intrinsics.checkNotNullParameter(storageTab, "it");
                float f3 = DriveScreenKt.maxContentWidth;
                mutableState.setValue(storageTab);
                return unit;
            case 3:
                // Cases 3 to 7 each pass the new boolean in their own argument position of
                // LogSelection.copy, with false in the other positions and a case-specific final
                // argument.
                booleanValue = ((Boolean) obj).booleanValue();
                mutableState.setValue(LogSelection.copy((LogSelection) mutableState.getValue(), booleanValue, false, false, false, false, 30));
                return unit;
            case 4:
                booleanValue2 = ((Boolean) obj).booleanValue();
                mutableState.setValue(LogSelection.copy((LogSelection) mutableState.getValue(), false, booleanValue2, false, false, false, 29));
                return unit;
            case 5:
                booleanValue3 = ((Boolean) obj).booleanValue();
                mutableState.setValue(LogSelection.copy((LogSelection) mutableState.getValue(), false, false, booleanValue3, false, false, 27));
                return unit;
            case 6:
                booleanValue4 = ((Boolean) obj).booleanValue();
                mutableState.setValue(LogSelection.copy((LogSelection) mutableState.getValue(), false, false, false, booleanValue4, false, 23));
                return unit;
            case 7:
                booleanValue5 = ((Boolean) obj).booleanValue();
                mutableState.setValue(LogSelection.copy((LogSelection) mutableState.getValue(), false, false, false, false, booleanValue5, 15));
                return unit;
            default:
                // true stores LogSelection.NONE, and false stores a newly built LogSelection.
                selection = ((Boolean) obj).booleanValue() ? LogSelection.NONE : new LogSelection();
                mutableState.setValue(selection);
                return unit;
        }
    }
}
