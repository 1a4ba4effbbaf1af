package app.backup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalOpenContract extends I1.B_2 {
    public ExternalOpenContract(int standard) {
        super(standard);
    }

    @Override
    public Intent W(Context context, Uri uri) {
        // Only context is checked for null; uri reaches the superclass as given.
        Intrinsics.checkNotNullParameter(context, "context");
        // grant read, write and prefix URI permissions
        Intent intent = super.W(context, uri).addFlags(67);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        return intent;
    }

    @Override
    public Intent q(Context context, Object obj) {
        // Untyped entry point. An input that is not a Uri throws ClassCastException at this cast.
        return W(context, (Uri) obj);
    }
}
