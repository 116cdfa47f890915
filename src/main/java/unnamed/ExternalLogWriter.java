/*
 * Appends timestamped debug entries to a text file in the shared Downloads area, but only while
 * DebugConfig reports debugging enabled. Each entry is written on a background thread. On Android
 * 10 and later the file is reached through a MediaStore download URI, and its old content is read
 * back and rewritten ahead of the new entry. On older versions a File path is appended to
 * directly. Each path checks the existing size against MAX_FILE_SIZE before keeping the old
 * content.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExternalLogWriter {
    /**
     * Created lazily on the first write. A single-thread executor runs queued writes one at a time
     * in the order they were submitted, so entries do not interleave.
     */
    private static ExecutorService writeExecutor;
    /**
     * 512 MiB, that is 536,870,912 bytes, the size at which earlier content is no longer kept.
     */
    public static final long MAX_FILE_SIZE = 1024L * 1024 * 512;
    private static final int BUFFER_SIZE = 1024 * 512;
    /**
     * Built once when the class is initialized, so every entry in one process run goes to the same
     * file, named with the millisecond clock at that moment.
     */
    private static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_DIR_PATH = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants6.configString42 + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void writeLog(String tag, String key, String message) {
        if (writeExecutor == null) {
            writeExecutor = Executors.newSingleThreadExecutor();
        }

        writeExecutor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri targetUri = MediaStoreHelper.insertDownload(FILE_NAME, FILE_NAME, LOG_DIR_PATH, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (targetUri != null) {
                    ContentResolver contentResolver = AppSystemUtils.getApplication().getContentResolver();
                    OutputStreamWriter writer = null;
                    InputStreamReader reader = null;
                    try {
                        InputStream inputStream = contentResolver.openInputStream(targetUri);
                        // available() serves as the size estimate. When it is not below
                        // MAX_FILE_SIZE the reader stays null and no earlier text is copied.
                        if (inputStream != null && inputStream.available() < MAX_FILE_SIZE) {
                            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // A failure here leaves writer null, and the entry is not written.
                        writer = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(targetUri)), StandardCharsets.UTF_8);
                    } catch (Exception ex) {
                    }

                    if (writer != null) {
                        String logEntry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeText(), tag, key, message);
                        try {
                            char[] buffer = new char[BUFFER_SIZE];
                            // Copy the existing content back before appending the new entry
                            if (reader != null) {
                                int readCount;
                                while ((readCount = reader.read(buffer)) != -1) {
                                    writer.write(buffer, 0, readCount);
                                }
                            }
                            writer.write(logEntry);
                        } catch (IOException e) {
                        } finally {
                            // Closing the writer flushes the BufferedOutputStream; without the
                            // close, the entry could stay in the buffer.
                            try {
                                writer.close();
                            } catch (IOException ex) {
                            }

                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException ex) {
                                }
                            }
                        }
                    }
                }
            } else {
                File logFile = new File(Environment.getExternalStorageDirectory() + File.separator +
                        Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants6.configString42
                        + File.separator + FILE_NAME);

                // getFileSize gives -1 for a path that is not a regular file. So only an existing
                // file larger than 512 MiB is deleted before the append starts a new one.
                if (logFile.exists() && getFileSize(logFile) > MAX_FILE_SIZE) {
                    FileUtils.delete(logFile);
                }

                String logContent = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeText(), tag, key, message);
                FileIOUtils.writeFileFromString(logFile, logContent, true);
            }
        });
    }

    private static String currentTimeText() {
        DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTime = System.currentTimeMillis();
        String timeString = String.valueOf(currentTime);

        // Values shorter than 13 digits are treated as seconds
        if (timeString.length() < 13) {
            currentTime *= 1000L;
        }
        return dateFormat.format(new Date(currentTime));
    }

    /**
     * Returns -1 instead of a length for a missing path or a directory, which keeps the size check
     * above false.
     */
    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        } else {
            return file.length();
        }
    }

    /**
     * Public entry point. It does nothing unless DebugConfig.isEnabled() is true; otherwise it
     * queues the entry under a fixed tag and returns at once.
     */
    public static void saveLog(String key, String message) {
        if (DebugConfig.isEnabled()) {
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), key, message);
        }
    }
}
