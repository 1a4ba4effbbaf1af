/*
 * An immutable value pairing a document id with its file entry. Equality uses both fields, so two
 * instances match only when id and entry both match.
 */
package app.backup2;

import java.util.Objects;

/**
 * One listed child: its document id and its entry.
 */
public final class ChildEntry {
    public final String docId;
    public final FileEntry entry;

    public ChildEntry(String docId, FileEntry entry) {
        this.docId = docId;
        this.entry = entry;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChildEntry)) {
            return false;
        }
        ChildEntry child = (ChildEntry) o;
        return Objects.equals(this.docId, child.docId) && Objects.equals(this.entry, child.entry);
    }

    @Override
    public int hashCode() {
        // Dereferences both fields, so a null docId or entry throws NullPointerException here even
        // though equals accepts nulls.
        return (this.docId.hashCode() * 31) + this.entry.hashCode();
    }

    @Override
    public String toString() {
        return "Child(docId=" + this.docId + ", entry=" + this.entry + ")";
    }
}
