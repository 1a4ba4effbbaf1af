/*
 * Folder-picker contract that takes the OpenDocumentTree intent, adds URI grant flags to it and
 * returns it, after checking that context is not null.
 */
package app.backup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalOpenContract extends ActivityResultContracts.OpenDocumentTree {
    public ExternalOpenContract() {
        super();
    }

    @Override
    public Intent createIntent(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        // grant read, write and persistable URI permissions
        Intent intent = super.createIntent(context, uri).addFlags(67);
        // Intent.addFlags returns the same intent it modified, so this check only asserts that the
        // result handed back is not null.
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        return intent;
    }
}
