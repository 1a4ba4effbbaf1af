package app.backup;

import android.content.Context;

import app.backup2.JobStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One class serves three screens. The constructor that is used fixes variant, and variant decides
 * which casts invoke applies to the untyped fields.
 */
public final class BackupListBuilder implements r3.d_2 {
    // Selects which of the three lambda bodies invoke runs.
    public final int variant;
    public final Object fourth;
    public final U.Y_2 first;
    public final U.Y_2 second;
    public final Object third;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Variant 1 builds the device grid from the list, the set, the job store and the UI state.
     */
    public BackupListBuilder(BackupUiState seventh, U.Y_2 first, U.Y_2 second, U.Y_2 third, ArrayList fourth, Set fifth, JobStore sixth) {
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
     * Variant 0 is for picking a device. Every captured value is a U.Y_2.
     */
    public BackupListBuilder(U.Y_2 first, U.Y_2 second, U.Y_2 third, U.Y_2 fourth, U.Y_2 fifth, U.Y_2 sixth, U.Y_2 seventh) {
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
     * Variant 2 builds the storage column from the items, a map, a name and a Context.
     */
    public BackupListBuilder(ArrayList third, U.Y_2 first, U.Y_2 second, ConcurrentHashMap fourth, Object fifth, String sixth, Context seventh) {
        this.variant = 2;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object obj) {
        Object fifth = this.fifth;
        U.Y_2 first = this.first;
        d3.m_2 unit = d3.m_2.a;
        Object fourth = this.fourth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object third = this.third;
        switch (this.variant) {
            case 0: {
                BackupSource target = (BackupSource) obj;
                s3.k.e(target, "it");
                List retentionOptions = BackupScreensKt.retentionOptions;
                // Picking the device that is already selected changes nothing. Any other device
                // replaces the selection with one built from it and null.
                if (!target.equals(((BackupSelection) first.getValue()).device)) {
                    first.setValue(new BackupSelection(target, null));
                    U.Y_2 second = this.second;
                    // The other dialog fields are reset only while second holds a non-null string.
                    if ((String) second.getValue() != null) {
                        U.Y_2 sixthState = (U.Y_2) sixth;
                        U.Y_2 seventhState = (U.Y_2) seventh;
                        BackupScreensKt.resetDialogState(second, (U.Y_2) third, (U.Y_2) fourth, (U.Y_2) fifth, sixthState, seventhState);
                    }
                }
                return unit;
            }
            case 1: {
                E.i_2 scope = (E.i_2) obj;
                s3.k.e(scope, "$this$LazyVerticalGrid");
                ItemKeys headerKey = new ItemKeys(24);
                U.Y_2 second = this.second;
                DropdownContentLambda dropdown = new DropdownContentLambda(first, second, 0);
                E.i_2.o(scope, headerKey, new c0.f_2(1083092150, dropdown, true));
                List list = (List) fourth;
                // The empty placeholder goes after the header. The per-item interval below is
                // still added, with a size of 0.
                if (list.isEmpty()) {
                    E.i_2.o(scope, new ItemKeys(25), BackupScreenSingletons.emptyContent);
                }
                ItemKeys itemKey = new ItemKeys(26);
                int size = list.size();
                ArrayList items = (ArrayList) list;
                // Keys are built from the same items list whose size goes to scope.c.a, so the
                // item count and the keys cannot drift apart.
                IndexedKey key = new IndexedKey(itemKey, items, 1);
                D0.Y_2 contentType = new D0.Y_2(3, items);
                JobStore jobStore = (JobStore) sixth;
                BackupUiState uiState = (BackupUiState) seventh;
                U.Y_2 thirdState = (U.Y_2) third;
                Set set = (Set) fifth;
                BackupDeviceList deviceList = new BackupDeviceList(items, thirdState, set, jobStore, uiState);
                c0.f_2 content = new c0.f_2(699646206, deviceList, true);
                E.g span = E.g.l;
                E.f_2 interval = new E.f_2(key, span, contentType, content);
                scope.c.a(size, interval);
                return unit;
            }
            default: {
                D.g scope = (D.g) obj;
                s3.k.e(scope, "$this$LazyColumn");
                RowKeys rowKey = new RowKeys(11);
                List list = (List) third;
                int size = list.size();
                ArrayList items = (ArrayList) list;
                // This follows the grid pattern with its own key and content-type tags. The count
                // comes from the same list.
                IndexedKey key = new IndexedKey(rowKey, items, 2);
                D0.Y_2 contentType = new D0.Y_2(4, items);
                String name = (String) sixth;
                Context context = (Context) seventh;
                U.Y_2 firstState = this.first;
                U.Y_2 second = this.second;
                ConcurrentHashMap map = (ConcurrentHashMap) fourth;
                Object fifthValue = this.fifth;
                StorageRow storageRow = new StorageRow(items, firstState, second, map, fifthValue, name, context);
                c0.f_2 content = new c0.f_2(-632812321, storageRow, true);
                D.f_2 interval = new D.f_2(key, contentType, content);
                scope.b.a(size, interval);
                return unit;
            }
        }
    }
}
