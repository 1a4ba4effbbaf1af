/*
 * Holds either three raw byte arrays or a pointer-input hit tracker, which is the root of a
 * NodeParent tree plus a map from pointer id to the Nodes hit for it. refresh records one
 * pointer's hit path by walking a list of modifier nodes from the root downward, reusing matching
 * Nodes and creating the rest, and can then prune pointer ids across the tree. check then
 * dispatches an InternalPointerEvent through that tree in a main pass and a final pass and clears
 * hit state. Both methods cast the Object fields, so they work only on instances built by the
 * layout-coordinates constructor.
 */
package crypto.header;

import androidx.collection.MutableLongObjectMap;
import androidx.collection.MutableObjectList;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.input.pointer.Node;
import androidx.compose.ui.input.pointer.NodeParent;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderIndexer {
    public final Object source;
    public final Object state;
    public final Object index;

    public HeaderIndexer(byte[] sourceBytes, byte[] stateBytes, byte[] indexBytes) {
        this.source = sourceBytes;
        this.state = stateBytes;
        this.index = indexBytes;
    }

    /**
     * Sets up the coordinates events are measured against, an empty root of the Node tree, and a
     * pointer-id map with initial capacity 10.
     */
    public HeaderIndexer(LayoutCoordinates keyContext) {
        this.source = keyContext;
        this.state = new NodeParent();
        this.index = new MutableLongObjectMap(10);
    }

    /**
     * The map is cleared first, so after the loop it holds at most one entry, for key, listing
     * every Node touched in this call in path order.
     */
    public void refresh(long key, List list, boolean flush) {
        Object found;
        Node subscription;
        NodeParent registry = (NodeParent) this.state;
        MutableLongObjectMap longSparseMap = (MutableLongObjectMap) this.index;
        longSparseMap.clear();
        int size = list.size();
        boolean searching = true;
        NodeParent parent = registry;
        for (int listIndex = 0; listIndex < size; listIndex++) {
            Modifier.Node request = (Modifier.Node) list.get(listIndex);
            // Detached nodes are skipped and do not change parent, so for [A, detached B, C], C is
            // placed under A.
            if (request.isAttached()) {
                request.setDetachedListener$ui_release(() -> {
                    ((NodeParent) this.state).removePointerInputModifierNode(request);
                    return Unit.INSTANCE;
                });
                // Looks for the first child of the current parent whose modifier node equals this
                // one. After the first miss, searching stays off for the rest of the list, so each
                // later attached node gets a fresh Node chained under the previous one.
                if (searching) {
                    MutableVector objectList = parent.getChildren();
                    Object[] items = objectList.getContent();
                    int count = objectList.getSize();
                    int position = 0;
                    while (true) {
                        if (position >= count) {
                            found = null;
                            break;
                        }
                        found = items[position];
                        if (Intrinsics.areEqual(((Node) found).getModifierNode(), request)) {
                            break;
                        } else {
                            position++;
                        }
                    }
                    subscription = (Node) found;
                    if (subscription == null) {
                        searching = false;
                    }
                } else {
                    subscription = null;
                }
                if (subscription == null) {
                    subscription = new Node(request);
                    subscription.getPointerIds().add(key);
                    MutableObjectList nodeList = (MutableObjectList) longSparseMap.get(key);
                    if (nodeList == null) {
                        nodeList = new MutableObjectList();
                        longSparseMap.set(key, nodeList);
                    }
                    nodeList.add(subscription);
                    MutableVector children = parent.getChildren();
                    children.add(subscription);
                } else {
                    // A reused Node is marked and gains this pointer id, so one Node can carry
                    // several pointer ids.
                    subscription.markIsIn();
                    subscription.getPointerIds().add(key);
                    MutableObjectList existingList = (MutableObjectList) longSparseMap.get(key);
                    if (existingList == null) {
                        existingList = new MutableObjectList();
                        longSparseMap.set(key, existingList);
                    }
                    existingList.add(subscription);
                }
                // Descends, so the next attached node is matched or added among this Node's
                // children.
                parent = subscription;
            }
        }
        if (!flush) {
            return;
        }
        long[] keys = longSparseMap.keys;
        Object[] values = longSparseMap.values;
        long[] metadata = longSparseMap.metadata;
        // lastGroup is the index of the last metadata word scanned; fewer than two words means
        // there is nothing to visit.
        int lastGroup = metadata.length - 2;
        if (lastGroup < 0) {
            return;
        }
        // Walk the map's metadata groups of eight slots, visiting only the occupied ones.
        int group = 0;
        while (true) {
            long slots = metadata[group];
            // The constant has only the high bit of each of its eight bytes set. Equality holds
            // when every control byte has its high bit set and its lowest bit clear, meaning no
            // slot in the group is occupied, so the group is skipped.
            if ((((~slots) << 7) & slots & (-9187201950435737472L)) == -9187201950435737472L) {
                if (group == lastGroup) {
                    return;
                }
                group++;
            } else {
                // ~(group - lastGroup) is negative only on the last group, so slotCount is 8 for
                // earlier groups and 7 there. With lastGroup 1, group 0 gives 8 and group 1 gives
                // 7.
                int slotCount = 8 - (((group - lastGroup) ^ (-1)) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                    // A low byte below 128 has its high bit clear, which marks an occupied slot;
                    // its entry index is group * 8 + slot.
                    if ((255 & slots) < 128) {
                        int entry = (group << 3) + slot;
                        long entryKey = keys[entry];
                        MutableObjectList entryList = (MutableObjectList) values[entry];
                        MutableVector rootChildren = registry.getChildren();
                        Object[] rootItems = rootChildren.getContent();
                        int rootCount = rootChildren.getSize();
                        for (int child = 0; child < rootCount; child++) {
                            ((Node) rootItems[child]).removeInvalidPointerIdsAndChanges(entryKey, entryList);
                        }
                    }
                    slots >>= 8;
                }
                if (slotCount != 8) {
                    return;
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    public boolean check(InternalPointerEvent credentialStore, boolean flag) {
        NodeParent registry = (NodeParent) this.state;
        // If buildCache reports false, the method returns at once, skipping both passes and
        // cleanUpHits.
        if (!registry.buildCache(credentialStore.getChanges(), (LayoutCoordinates) this.source, credentialStore, flag)) {
            return false;
        }
        MutableVector objectList = registry.getChildren();
        Object[] items = objectList.getContent();
        int count = objectList.getSize();
        boolean anyEntered = false;
        for (int position = 0; position < count; position++) {
            // |= does not short-circuit, so every root child gets the main pass even after one
            // returns true; the final pass below works the same way.
            anyEntered |= ((Node) items[position]).dispatchMainEventPass(credentialStore.getChanges(), (LayoutCoordinates) this.source, credentialStore, flag);
        }
        Object[] itemsAgain = objectList.getContent();
        int countAgain = objectList.getSize();
        boolean anyHandled = false;
        for (int position = 0; position < countAgain; position++) {
            anyHandled |= ((Node) itemsAgain[position]).dispatchFinalEventPass(credentialStore);
        }
        // Hit state is cleared after both passes. The result is true if any child reported true in
        // either pass.
        registry.cleanUpHits(credentialStore);
        return anyHandled || anyEntered;
    }

}
