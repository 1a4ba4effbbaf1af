package app.backup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Intrinsics;

/**
 * Folder picker of the new-backup dialog: like ExternalOpenContract, it asks for read, write and
 * persistable access to the picked tree. kind only tells the call sites apart.
 */
public final class TreePickContract extends ActivityResultContracts.OpenDocumentTree {
    public final int kind;

    public TreePickContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Uri input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = super.createIntent(context, input).addFlags(67);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        return intent;
    }
}
