/*
 * Supplies a Function1 whose behaviour is fixed by the constructor used: it either reacts to a
 * chosen device or fills a lazy grid or lazy column. Each constructor sets variant and packs its
 * captures into seven generic fields, and their types differ per variant. invoke casts them back
 * by variant. Variant 0 takes a BackupDevice and updates the selection state. Variant 1 gets a
 * grid scope and adds a header, an optional empty placeholder and one cell per list item. Any
 * other variant gets a list scope and adds one interval of rows.
 */
package app.backup;

import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;

import app.backup2.JobStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BackupListBuilder implements Function1 {
    // Selects which of the three lambda bodies invoke runs.
    public final int variant;
    /**
     * A MutableState in variant 0, the item list in variant 1 and a ConcurrentHashMap in variant
     * 2; invoke casts it to match.
     */
    public final Object fourth;
    /**
     * In variant 0 this holds the current BackupSelection; variant 1 passes it with second to the
     * header dropdown.
     */
    public final MutableState first;
    public final MutableState second;
    /**
     * A MutableState in variants 0 and 1, but the row list in variant 2.
     */
    public final Object third;
    /**
     * A MutableState in variant 0, a Set in variant 1 and any object in variant 2.
     */
    public final Object fifth;
    /**
     * A MutableState in variant 0, the JobStore in variant 1 and a String in variant 2.
     */
    public final Object sixth;
    /**
     * A MutableState in variant 0, a NodeHolder in variant 1 and a Context in variant 2.
     */
    public final Object seventh;

    /**
     * Variant 1 builds the job grid from the list, the set, the job store and the job callbacks.
     */
    public BackupListBuilder(NodeHolder seventh, MutableState first, MutableState second, MutableState third, ArrayList fourth, Set fifth, JobStore sixth) {
        this.variant = 1;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Variant 0 is for picking a device. Every captured value is a MutableState.
     */
    public BackupListBuilder(MutableState first, MutableState second, MutableState third, MutableState fourth, MutableState fifth, MutableState sixth, MutableState seventh) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Variant 2 fills a lazy column. Here third carries the row list rather than a state, and the
     * other captures are handed to each row.
     */
    public BackupListBuilder(ArrayList third, MutableState first, MutableState second, ConcurrentHashMap fourth, Object fifth, String sixth, Context seventh) {
        this.variant = 2;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * All captures are read up front and cast inside the chosen case. A capture of the wrong type
     * for the variant makes the cast throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Object fifth = this.fifth;
        MutableState first = this.first;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object third = this.third;
        switch (this.variant) {
            case 0: {
                BackupDevice target = (BackupDevice) obj;
                Intrinsics.checkNotNullParameter(target, "it");
                List retentionOptions = BackupScreensKt.retentionOptions;
                // Only a device that differs from the one already selected replaces the selection,
                // with a null folder. Picking the same device again changes nothing.
                if (!target.equals(((BackupSelection) first.getValue()).device)) {
                    first.setValue(new BackupSelection(target, null));
                    MutableState second = this.second;
                    // The dialog state is reset only when second holds a non-null string, and the
                    // five other states are passed along with it.
                    if ((String) second.getValue() != null) {
                        MutableState sixthState = (MutableState) sixth;
                        MutableState seventhState = (MutableState) seventh;
                        BackupScreensKt.resetDialogState(second, (MutableState) third, (MutableState) fourth, (MutableState) fifth, sixthState, seventhState);
                    }
                }
                return unit;
            }
            case 1: {
                LazyGridIntervalContent scope = (LazyGridIntervalContent) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyVerticalGrid");
                ListKeyLambdas headerKey = new ListKeyLambdas(24);
                MutableState second = this.second;
                DropdownContentLambda dropdown = new DropdownContentLambda(first, second, 0);
                // The header is added before anything else, so it always sits at index 0, ahead of
                // the placeholder and the items.
                scope.item(null, headerKey, null, (Function3) new ComposableLambdaImpl(1083092150, true, dropdown));
                List list = (List) fourth;
                // An empty list adds one placeholder after the header. scope.items is still called
                // below, with a count of zero.
                if (list.isEmpty()) {
                    scope.item(null, new ListKeyLambdas(25), null, (Function3) BackupScreenSingletons.emptyContent);
                }
                ListKeyLambdas itemKey = new ListKeyLambdas(26);
                int size = list.size();
                // This cast requires the list to be an ArrayList, which is what the variant 1
                // constructor accepts.
                ArrayList items = (ArrayList) list;
                // Keys are built from the same items list whose size goes to scope.items, so the
                // item count and the keys cannot drift apart.
                ItemIndexLambda key = new ItemIndexLambda(itemKey, items, 1);
                ItemContentType contentType = new ItemContentType(3, items);
                JobStore jobStore = (JobStore) sixth;
                NodeHolder uiState = (NodeHolder) seventh;
                MutableState thirdState = (MutableState) third;
                Set set = (Set) fifth;
                // Each cell's content gets the whole items list plus the state, set, store and
                // holder, so a cell looks up its own entry by index.
                BackupListLambda deviceList = new BackupListLambda(items, thirdState, set, jobStore, uiState);
                ComposableLambdaImpl content = new ComposableLambdaImpl(699646206, true, deviceList);
                // A null span gives each item the grid's default span of one cell.
                Function2 span = null;
                scope.items(size, key, span, contentType, (Function4) content);
                return unit;
            }
            default: {
                LazyListIntervalContent scope = (LazyListIntervalContent) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                ListKeyLambdas rowKey = new ListKeyLambdas(11);
                // Unlike variant 1, no header or empty placeholder is added; an empty list just
                // adds an interval of zero rows.
                List list = (List) third;
                int size = list.size();
                ArrayList items = (ArrayList) list;
                ItemIndexLambda key = new ItemIndexLambda(rowKey, items, 2);
                ItemContentType contentType = new ItemContentType(4, items);
                String name = (String) sixth;
                Context context = (Context) seventh;
                MutableState firstState = this.first;
                MutableState second = this.second;
                ConcurrentHashMap map = (ConcurrentHashMap) fourth;
                Object fifthValue = this.fifth;
                CacheEntryRow storageRow = new CacheEntryRow(items, firstState, second, map, fifthValue, name, context);
                ComposableLambdaImpl content = new ComposableLambdaImpl(-632812321, true, storageRow);
                LazyListInterval interval = new LazyListInterval(key, contentType, (Function4) content);
                // The interval is added straight to the scope's intervals, which registers size
                // rows at once, each keyed and typed from the same items list.
                scope.getIntervals().addInterval(size, interval);
                return unit;
            }
        }
    }
}
