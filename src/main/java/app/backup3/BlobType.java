/*
 * Enumerates the two blob kinds, DATA and TREE, with no extra state.
 */
package app.backup3;

public enum BlobType {
    DATA,
    TREE;

    BlobType() {
    }
}
