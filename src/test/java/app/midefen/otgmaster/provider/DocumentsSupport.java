package app.midefen.otgmaster.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Test support: the app's documents provider as another app reaches it, through a ContentResolver. */
public final class DocumentsSupport {
    public static final String AUTHORITY = "app.midefen.otgmaster.documents";

    private DocumentsSupport() {
    }

    public static Uri doc(String documentId) {
        return DocumentsContract.buildDocumentUri(AUTHORITY, documentId);
    }

    public static List<String> childNames(ContentResolver resolver, String parentId) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = resolver.query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, parentId), null, (Bundle) null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
            }
        }
        return names;
    }

    public static List<String> rootIds(ContentResolver resolver) {
        List<String> ids = new ArrayList<>();
        try (Cursor roots = resolver.query(DocumentsContract.buildRootsUri(AUTHORITY), null, (Bundle) null, null)) {
            while (roots.moveToNext()) {
                ids.add(roots.getString(roots.getColumnIndexOrThrow("root_id")));
            }
        }
        return ids;
    }

    public static void write(ContentResolver resolver, String documentId, String text) throws IOException {
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(doc(documentId), "rwt");
                FileOutputStream out = new FileOutputStream(fd.getFileDescriptor())) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String read(ContentResolver resolver, String documentId) throws IOException {
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(doc(documentId), "r");
                FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
