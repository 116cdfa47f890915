/*
 * Builds Uris for files and fills Intents with them so other apps can open those files. On Android
 * 7.0 and later it uses getUriForFile to get a FileProvider content Uri and adds a read grant,
 * plus a write grant when writeable is set. On older versions it uses plain file Uris with no
 * grants. createFileIfAbsent creates a file and its parent directories on demand.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * FileProvider 兼容帮助类
 */
public class FileUriUtils {
    /**
     * Holds static helpers only, so the class is not instantiable.
     */
    private FileUriUtils() {

    }

    /**
     * 通过文件获取Uri，7.0及以上自动转换成FileProvider路径
     */
    public static Uri getUri(Context context, File filePath) {
        Uri path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = getUriForFile(context, filePath);
        } else {
            path = Uri.fromFile(filePath);
        }
        return path;
    }


    public static void setDataAndTypeForFile(Context context, Intent intent, String type, File file, boolean writeable) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setDataAndType(getUriForFile(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeable)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * Adds only the grant flags; before Android 7.0 the intent is left unchanged.
     */
    public static void addReadFlags(Intent intent, boolean writeable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeable)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    public static void addReadWriteFlags(Intent intent, String type, Uri uri, boolean writeable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeable)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // Data and type are set on every version, unlike the grant flags above.
        intent.setDataAndType(uri, type);
    }


    /**
     * 通过 FileProvider 获取文件的 Uri
     */
    public static Uri getUriForFile(Context context, File file) {
        // The authority is the package name plus a fixed suffix and must match a FileProvider
        // declared in the manifest. FileProvider.getUriForFile throws IllegalArgumentException for
        // files outside that provider's configured paths.
        String authority = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static File createFileIfAbsent(String filePath, String fileName) {

        File file = new File(filePath + File.separator + fileName);
        // Errors while creating the directories or the file are only printed, so the returned File
        // may not exist and callers should check.
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return file;

    }
}
