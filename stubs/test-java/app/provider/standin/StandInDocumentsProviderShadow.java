package app.provider.standin;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.DocumentsProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContentProvider;

/**
 * Test stand-in for the platform resolver's way into a DocumentsProvider: Robolectric's
 * ContentResolver hands a query to the provider's pre-O query method, which a DocumentsProvider
 * refuses; on a device the resolver uses the Bundle form. This shadow passes the old form on to
 * the Bundle form. Register it with {@code @Config(shadows = ...)}.
 */
@Implements(DocumentsProvider.class)
public class StandInDocumentsProviderShadow extends ShadowContentProvider {
    @RealObject private DocumentsProvider realProvider;

    @Implementation
    protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return realProvider.query(uri, projection, (Bundle) null, (CancellationSignal) null);
    }
}
