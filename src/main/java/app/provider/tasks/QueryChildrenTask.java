/*
 * Builds a MatrixCursor for the provider in one of two modes. Mode 0 lists the children of a
 * directory document, one row for each. Mode 1 returns one row for the document itself and extends
 * read access when it is a file. In both modes a document that findFile cannot find yields an
 * empty cursor rather than an error.
 */
package app.provider.tasks;

import android.database.MatrixCursor;

import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import kotlin.jvm.functions.Function0;

import vfs.VeraFile;

import java.util.Set;

public final class QueryChildrenTask implements Function0 {
    public final int mode;
    public final String[] projection;
    public final PrivoLiaDocumentProvider provider;
    public final String documentId;

    /**
     * The three-argument form selects mode 1, the single-document query.
     */
    public QueryChildrenTask(PrivoLiaDocumentProvider privoLiaDocumentProvider, String str, String[] strArr) {
        this.mode = 1;
        this.provider = privoLiaDocumentProvider;
        this.documentId = str;
        this.projection = strArr;
    }

    /**
     * The four-argument form selects mode 0, the child listing.
     */
    public QueryChildrenTask(PrivoLiaDocumentProvider privoLiaDocumentProvider, String str, String[] strArr, String str2) {
        this.mode = 0;
        this.provider = privoLiaDocumentProvider;
        this.documentId = str;
        this.projection = strArr;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.documentId;
        String[] strArr = this.projection;
        PrivoLiaDocumentProvider privoLiaDocumentProvider = this.provider;
        switch (this.mode) {
            case 0:
                Set set = PrivoLiaDocumentProvider.grantedUris;
                privoLiaDocumentProvider.getClass();
                // A null projection falls back to DOCUMENT_PROJECTION for the columns, while the
                // original strArr, possibly null, is still passed to includeFile.
                MatrixCursor matrixCursor = new MatrixCursor(strArr == null ? PrivoLiaDocumentProvider.DOCUMENT_PROJECTION : strArr);
                VeraFile findFile = PrivoLiaDocumentProvider.findFile(str);
                // A missing document or a plain file gives a cursor with columns and no rows.
                if (findFile != null && findFile.isDirectory()) {
                    try {
                    for (VeraFile file : findFile.listFiles()) {
                        // Each child's id is built from the parent's id and the child file.
                        PrivoLiaDocumentProvider.includeFile(matrixCursor, PrivoLiaDocumentProvider.buildDocumentId(str, file), file, strArr);
                    }
                    } catch (Throwable thrown) {
                        // A failed listing reaches the caller unchanged, though invoke declares none.
                        throw sneakyThrow(thrown);
                    }
                }
                return matrixCursor;
            default:
                Set set2 = PrivoLiaDocumentProvider.grantedUris;
                privoLiaDocumentProvider.getClass();
                MatrixCursor matrixCursor2 = new MatrixCursor(strArr == null ? PrivoLiaDocumentProvider.DOCUMENT_PROJECTION : strArr);
                VeraFile findFile2 = PrivoLiaDocumentProvider.findFile(str);
                if (findFile2 != null) {
                    // The row uses the requested id as given, not one rebuilt from the file.
                    PrivoLiaDocumentProvider.includeFile(matrixCursor2, str, findFile2, strArr);
                    // Only files, never directories, get read access extended to the caller.
                    if (!findFile2.isDirectory()) {
                        privoLiaDocumentProvider.grantReadAccess(str);
                    }
                }
                return matrixCursor2;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); the method
        // never returns.
        throw (T) thrown;
    }
}
