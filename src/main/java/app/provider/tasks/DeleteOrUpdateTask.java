/*
 * Runs one of two actions chosen by mode. Mode 0 deletes the document whose id is in $selected,
 * through the provider in $persistedSettable. Every other mode adds the items of $selected to the
 * set held in the MutableState in $persistedSettable, or removes them from it, as $add says.
 * Failures, checked ones included, leave invoke unchanged.
 */
package app.provider.tasks;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import app.backup.FileThumbnails;


import app.midefen.otgmaster.provider.PrivoLiaDocumentProvider;

import kotlin.jvm.functions.Function0;

import app.support.DriveUtils;


import kotlin.collections.SetsKt;

import vfs.VeraFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Set;

public final class DeleteOrUpdateTask implements Function0 {
    public final boolean $add;
    public final Object $selected;
    public final Object $persistedSettable;
    public final int mode;

    /**
     * The argument order differs from the field order: the mode, the items or document id, the
     * provider or state, and then the flag.
     */
    public DeleteOrUpdateTask(int i, Object obj, Object obj2, boolean z) {
        this.mode = i;
        this.$add = z;
        this.$selected = obj;
        this.$persistedSettable = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            String str;
            switch (this.mode) {
                case 0:
                    Set uris = PrivoLiaDocumentProvider.grantedUris;
                    // Deletion goes ahead only when $add is set and nothing at or below the path
                    // is open for writing; otherwise this throws before any lookup.
                    if (!this.$add || ((str = (String) this.$selected) != null && DriveUtils.isOpenForWriting(str))) {
                        throw new IOException("Cannot delete: a file there is still open for writing");
                    }
                    ((PrivoLiaDocumentProvider) this.$persistedSettable).getClass();
                    // A file that is found is deleted and Unit is returned. An id that matches no
                    // file throws FileNotFoundException instead.
                    VeraFile findFile = PrivoLiaDocumentProvider.findFile(str);
                    if (findFile != null) {
                        findFile.delete();
                        return Unit.INSTANCE;
                    }
                    throw new FileNotFoundException("File not found");
                default:
                    if (this.$add) {
                        Set set = FileThumbnails.imageExtensions;
                        MutableState mutableState = (MutableState) this.$persistedSettable;
                        // A new set with the items added replaces the old one; items already
                        // present stay in it once.
                        mutableState.setValue(SetsKt.plus((Set) mutableState.getValue(), (Iterable) this.$selected));
                    } else {
                        Set set2 = FileThumbnails.imageExtensions;
                        MutableState mutableState2 = (MutableState) this.$persistedSettable;
                        // Items not in the set are ignored, and removing from an empty set stores
                        // an empty set.
                        mutableState2.setValue(SetsKt.minus((Set) mutableState2.getValue(), (Iterable) this.$selected));
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, since invoke() declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
