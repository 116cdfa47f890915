/*
 * Looks up and creates entries in the shared MediaStore images and downloads collections through
 * the application's ContentResolver. Every lookup runs a query whose selection text comes from
 * StringDecoder, and when the cursor has a first row it builds a content URI by appending that
 * row's column-0 value as an id to the queried collection. The insert methods run the same lookup
 * first and add a row only when nothing was found, so repeated calls hand back the existing entry.
 * deleteDownload reuses findDownloadUri and deletes only what it returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * Callers must check that the device runs Android Q or later before using any method here; the
 * Downloads collection does not exist below that level.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {

    /**
     * Base URIs for the two collections; each returned URI is built from the same base that was
     * queried, so an id is never paired with the wrong collection.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public static Uri findImageUri(String fileName) {
        ContentResolver contentResolver = AppSystemUtils.getApplication().getContentResolver();
        Cursor cursor = null;
        Uri uri = imagesUri;
        // The sort order is null, so which matching row comes first is left to the provider.
        cursor = contentResolver.query(uri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);

        Uri imageUri = null;
        // An empty result makes moveToFirst return false and leaves imageUri null; when several
        // rows match, only the first is used.
        if (cursor != null && cursor.moveToFirst()) {
            // Column 0 is read as a long row id, e.g. id 42 gives the images base URI with "/42"
            // appended.
            imageUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
        }
        // The query may return null, so the cursor is closed only when present, on both the found
        // and not-found paths.
        if (cursor != null) {
            cursor.close();
        }
        return imageUri;
    }

    public static Uri insertDownload(String fileName, String relativePath, String mimeType, String title) {
        ContentResolver contentResolver = AppSystemUtils.getApplication().getContentResolver();
        Cursor cursor = null;
        Uri uri = downloadsUri;
        cursor = contentResolver.query(uri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);

        Uri imageUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            imageUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        // An existing entry ends the call here, so calling twice yields the same URI rather than a
        // second row.
        if (imageUri != null) {
            return imageUri;
        }

        ContentValues values = new ContentValues();
        // Four columns, named by StringDecoder results, receive fileName, relativePath, mimeType
        // and title in that order.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        // insert can return null when the provider rejects the row, and that null is passed
        // straight to the caller.
        imageUri = contentResolver.insert(uri, values);
        return imageUri;
    }

    public static void deleteDownload(String fileName) {
        ContentResolver contentResolver = AppSystemUtils.getApplication().getContentResolver();
        Uri uri = findDownloadUri(fileName);
        // A name with no matching row makes this a no-op.
        if (uri != null) {
            // Null selection and arguments limit the delete to the single row identified by the id
            // inside uri.
            contentResolver.delete(uri,null,null);
        }
    }

    public static Uri findDownloadUri(String fileName) {
        ContentResolver contentResolver = AppSystemUtils.getApplication().getContentResolver();
        Cursor cursor = null;
        Uri uri = downloadsUri;
        cursor = contentResolver.query(uri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);

        Uri imageUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            imageUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return imageUri;
    }

    public static Uri insertImage(String fileName, String relativePath, String mimeType) {
        ContentResolver contentResolver = AppSystemUtils.getApplication().getContentResolver();
        Cursor cursor = null;
        Uri uri = imagesUri;
        cursor = contentResolver.query(uri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);

        Uri imageUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            imageUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (imageUri != null) {
            return imageUri;
        }

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        // Unlike insertDownload's title, the fourth value here is a fixed StringDecoder result
        // rather than a caller argument.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        imageUri = contentResolver.insert(uri, values);
        return imageUri;
    }
}
