/*
 * Appends text lines to a log file under the app's external files directory, doing the disk work
 * on an IO thread so callers do not block. A file over the size cap is deleted before the next
 * append, so the log restarts instead of growing without bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter {

    /**
     * 256 MiB, that is 268,435,456 bytes; the int product stays below Integer.MAX_VALUE before it
     * is widened to long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;
    private final String fileName;
    private static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public LogFileWriter(@Nullable String fileName) {
        // A null or empty name falls back to a decoded default name.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    public static String getFileName(LogFileWriter writer) {
        return writer.fileName;
    }

    /**
     * 在文件末尾追加一行（子线程执行，避免阻塞当前线程）
     *
     * @param line 行内容
     */
    public void appendLine(String line) {

        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Context context = ServiceLocator.getModule(ApplicationHolder.class).getApplication();
                if (context == null) {
                    return null;
                }
                File parentFile = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(LogFileWriter.this));
                long size = FileUtils2.getFileSize(parentFile);
                // The check runs before writing, so the file can pass the cap by one line. At
                // 268,435,457 bytes it is deleted and the new file holds only this line.
                if (parentFile.exists() && size > MAX_FILE_SIZE) {
                    FileUtils2.deletePath(parentFile.getPath());
                }
                FileIOUtils.writeFileFromString(parentFile, line + "\n", true);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onCancel() {
            }

            // Failures, including write errors, are dropped silently and nothing reaches the
            // caller.
            @Override
            public void onFail(Throwable t) {
            }
        });

    }

}
