/*
 * Runs a provider task on document ids in one of two modes. Mode 0 renames the file behind
 * documentId to displayName and returns the document id the file has after the rename. Any other
 * mode treats displayName as a second document id and returns whether it equals documentId or lies
 * below it on the same drive. Failures, checked ones included, leave invoke unchanged.
 */
package app.provider.tasks;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.text.StringFormatter;

import vfs.VeraFile;

import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;
import tasks.ParsedDocumentId;

import kotlin.jvm.functions.Function0;

import java.io.FileNotFoundException;
import java.util.Set;

public final class RenameOrQueryTask implements Function0 {
    public final int mode;
    public final PrivoLiaDocumentProvider provider;
    public final String documentId;
    public final String displayName;

    /**
     * The mode is passed in: 0 renames, and any other value runs the containment test.
     */
    public RenameOrQueryTask(PrivoLiaDocumentProvider privoLiaDocumentProvider, String str, String str2, int i) {
        this.mode = i;
        this.provider = privoLiaDocumentProvider;
        this.documentId = str;
        this.displayName = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            String joinToString;
            int i = this.mode;
            String str = this.displayName;
            String str2 = this.documentId;
            PrivoLiaDocumentProvider privoLiaDocumentProvider = this.provider;
            switch (i) {
                case 0:
                    Set set = PrivoLiaDocumentProvider.grantedUris;
                    privoLiaDocumentProvider.getClass();
                    VeraFile findFile = PrivoLiaDocumentProvider.findFile(str2);
                    if (findFile == null) {
                        throw new FileNotFoundException("File not found");
                    }
                    // The name is checked only after the file lookup, so a missing file is
                    // reported before a null name.
                    if (str == null) {
                        throw new IllegalArgumentException("Display name cannot be null");
                    }
                    findFile.rename(str);
                    // The id is parsed after the rename, so a parse failure here throws when the
                    // file has already been renamed.
                    ParsedDocumentId parseDocumentId = PrivoLiaDocumentProvider.parseDocumentId(str2);
                    if (parseDocumentId == null) {
                        throw new FileNotFoundException("Invalid document ID");
                    }
                    // The parent path is the text before the last '/', or the whole path when
                    // there is none. "/docs/a.txt" gives "/docs", and "/a.txt" gives the empty
                    // string, which becomes "/" plus the new name just below.
                    String substringAfterLast = StringsKt.substringBeforeLast(parseDocumentId.path, '/', parseDocumentId.path);
                    if (substringAfterLast.length() == 0) {
                        joinToString = "/".concat(str);
                    } else {
                        joinToString = StringFormatter.join(substringAfterLast, "/", str);
                    }
                    // The drive part of the old id is kept, and only the path changes.
                    return parseDocumentId.driveId + ":" + joinToString;
                default:
                    Set set2 = PrivoLiaDocumentProvider.grantedUris;
                    privoLiaDocumentProvider.getClass();
                    ParsedDocumentId parseDocumentId2 = PrivoLiaDocumentProvider.parseDocumentId(str2);
                    boolean z = false;
                    if (parseDocumentId2 != null) {
                        // The answer stays false if either id fails to parse or the two drives
                        // differ.
                        ParsedDocumentId parseDocumentId3 = PrivoLiaDocumentProvider.parseDocumentId(str);
                        if (parseDocumentId3 != null && Intrinsics.areEqual(parseDocumentId2.driveId, parseDocumentId3.driveId)) {
                            String str3 = parseDocumentId2.path;
                            String str4 = parseDocumentId3.path;
                            // Same path, or the second path lies below the first one.
                            if (Intrinsics.areEqual(str4, str3) || StringsKt.startsWith(str4, !StringsKt.endsWith(str3, "/", false) ? str3.concat("/") : str3, false)) {
                                z = true;
                            }
                        }
                    }
                    return z;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, since invoke() declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged, and no value is ever
        // returned.
        throw (T) thrown;
    }
}
