package crypto.header;

import D0.t_2;

import E.k;

import g0.q_2;

import java.util.List;

import l2.c_2;
import r.D_2;
import r.H_2;
import z0.g;
import z0.h_2;

public final class HeaderIndexer {
    public final Object source;
    public final Object state;
    public final Object index;

    /**
     * Built this way, state and index hold byte arrays, so refresh and check, which cast them,
     * need the other constructor.
     */
    public HeaderIndexer(byte[] sourceBytes, byte[] stateBytes, byte[] indexBytes) {
        this.source = sourceBytes;
        this.state = stateBytes;
        this.index = indexBytes;
    }

    public HeaderIndexer(t_2 keyContext) {
        this.source = keyContext;
        this.state = new h_2();
        this.index = new D_2(10);
    }

    /**
     * Clears the key map, then chains flagged requests parent to child; with flush set, every
     * key's list goes to each top-level child.
     */
    public void refresh(long key, List list, boolean flush) {
        Object found;
        g subscription;
        h_2 registry = (h_2) this.state;
        D_2 longSparseMap = (D_2) this.index;
        longSparseMap.a();
        int size = list.size();
        boolean searching = true;
        h_2 parent = registry;
        for (int listIndex = 0; listIndex < size; listIndex++) {
            q_2 request = (q_2) list.get(listIndex);
            if (request.x_3) {
                request.w = new k(this, 21, request);
                // Matching stops at the first miss: every later request then gets a new node,
                // since its new parent has no children.
                if (searching) {
                    W.e_2 objectList = parent.a;
                    Object[] items = objectList.k_2;
                    int count = objectList.m;
                    int position = 0;
                    while (true) {
                        if (position >= count) {
                            found = null;
                            break;
                        }
                        found = items[position];
                        if (s3.k.a(((g) found).c, request)) {
                            break;
                        } else {
                            position++;
                        }
                    }
                    subscription = (g) found;
                    if (subscription == null) {
                        searching = false;
                    }
                } else {
                    subscription = null;
                }
                if (subscription == null) {
                    subscription = new g(request);
                    subscription.d.a(key);
                    H_2 nodeList = (H_2) longSparseMap.e(key);
                    if (nodeList == null) {
                        nodeList = new H_2();
                        longSparseMap.h(key, nodeList);
                    }
                    nodeList.a(subscription);
                    W.e_2 children = parent.a;
                    children.b(subscription);
                } else {
                    subscription.i = true;
                    subscription.d.a(key);
                    H_2 existingList = (H_2) longSparseMap.e(key);
                    if (existingList == null) {
                        existingList = new H_2();
                        longSparseMap.h(key, existingList);
                    }
                    existingList.a(subscription);
                }
                parent = subscription;
            }
        }
        if (!flush) {
            return;
        }
        long[] keys = longSparseMap.b;
        Object[] values = longSparseMap.c;
        long[] metadata = longSparseMap.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup < 0) {
            return;
        }
        // Walk the map's metadata groups of eight slots, visiting only the occupied ones.
        int group = 0;
        while (true) {
            long slots = metadata[group];
            // Holds only when every byte has its high bit set and low bit clear, meaning no slot
            // in the group is occupied.
            if ((((~slots) << 7) & slots & (-9187201950435737472L)) == -9187201950435737472L) {
                if (group == lastGroup) {
                    return;
                }
                group++;
            } else {
                // 7 on the last group and 8 before it, so the last group's eighth byte is never
                // read.
                int slotCount = 8 - (((group - lastGroup) ^ (-1)) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                    // A byte below 128 is an occupied slot; group 2, slot 3 maps to entry 19.
                    if ((255 & slots) < 128) {
                        int entry = (group << 3) + slot;
                        long entryKey = keys[entry];
                        H_2 entryList = (H_2) values[entry];
                        W.e_2 rootChildren = registry.a;
                        Object[] rootItems = rootChildren.k_2;
                        int rootCount = rootChildren.m;
                        for (int child = 0; child < rootCount; child++) {
                            ((g) rootItems[child]).f(entryKey, entryList);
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

    /**
     * False if the registry declines; otherwise all children run e, then all run d, and |= keeps
     * both loops from stopping early.
     */
    public boolean check(c_2 credentialStore, boolean flag) {
        h_2 registry = (h_2) this.state;
        if (!registry.a((r.t_2) credentialStore.a, (t_2) this.source, credentialStore, flag)) {
            return false;
        }
        W.e_2 objectList = registry.a;
        Object[] items = objectList.k_2;
        int count = objectList.m;
        boolean anyEntered = false;
        for (int position = 0; position < count; position++) {
            anyEntered |= ((g) items[position]).e(credentialStore, flag);
        }
        // Re-read so the second pass sees the list after the e calls.
        Object[] itemsAgain = objectList.k_2;
        int countAgain = objectList.m;
        boolean anyHandled = false;
        for (int position = 0; position < countAgain; position++) {
            anyHandled |= ((g) itemsAgain[position]).d(credentialStore);
        }
        registry.b(credentialStore);
        return anyHandled || anyEntered;
    }

}
