/*
 * Records a read-only choice for one partition. The flag goes into the activity's readOnlyByKey
 * map under the key deviceKey@startBlock, and then the whole map is saved to SharedPreferences as
 * a string set. The in-memory state always receives a new map, never an edited one, so Compose
 * readers see a new value. Example: deviceKey "sda", startBlock 2048 and true give the key
 * "sda@2048", which is stored as "sda@2048|1".
 */
package app.mount;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.SharedPreferences;

import app.midefen.otgmaster.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyStore implements Function3 {
    public final MainActivity activity;

    public ReadOnlyStore(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object deviceKeyObj, Object startBlockObj, Object isReadOnlyObj) {
        String deviceKey = (String) deviceKeyObj;
        long startBlock = (Long) startBlockObj;
        boolean isReadOnly = ((Boolean) isReadOnlyObj).booleanValue();
        Intrinsics.checkNotNullParameter(deviceKey, "deviceKey");
        final MainActivity activity = this.activity;
        final MutableState readOnlyState = activity.readOnlyByKey;
        final Map map = (Map) readOnlyState.getValue();
        final String separator = "@";
        final String entryKey = deviceKey + separator + startBlock;
        Intrinsics.checkNotNullParameter(map, "<this>");
        Map updated;
        // An empty map is replaced by an immutable singleton. Otherwise a LinkedHashMap copy keeps
        // the old insertion order, and put overwrites any earlier flag for the same key.
        if (map.isEmpty()) {
            updated = Collections.singletonMap(entryKey, Boolean.valueOf(isReadOnly));
            Intrinsics.checkNotNullExpressionValue(updated, "singletonMap(...)");
        } else {
            final LinkedHashMap copy = new LinkedHashMap(map);
            copy.put(entryKey, Boolean.valueOf(isReadOnly));
            updated = copy;
        }
        readOnlyState.setValue(updated);
        final SharedPreferences sharedPreferences = activity.prefs;
        // prefs is late-initialised, so this throws if it is not yet set. By then the in-memory
        // update above has already been made.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        final ArrayList list = new ArrayList(updated.size());
        final Iterator it = updated.entrySet().iterator();
        while (it.hasNext()) {
            final Object next = it.next();
            final String key = (String) ((Map.Entry) next).getKey();
            final int flag = ((Boolean) ((Map.Entry) next).getValue()).booleanValue() ? 1 : 0;
            final String flagSeparator = "|";
            final String encoded = key + flagSeparator + flag;
            list.add(encoded);
        }
        // Keys in the map are unique, so no two encoded strings collapse when the list becomes a
        // set.
        final Set<String> set = CollectionsKt.toSet(list);
        // Stored under read_only_partitions, replacing the earlier set as a whole. apply writes
        // the change asynchronously.
        editor.putStringSet("read_only_partitions", set).apply();
        return Unit.INSTANCE;
    }
}
