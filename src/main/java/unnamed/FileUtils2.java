/*
 * Static file helpers for writing text and bytes, reading text from files or assets, gzip-aware
 * decoding of a byte array, saving bitmaps and recursive deletion. Writers call ensureFile first
 * so the parent directories and the target file exist before a stream opens. Every stream is
 * released through closeQuietly in a finally block. Failures are printed and turned into false,
 * null or partly read text rather than thrown. The text readers join lines without their line
 * breaks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {

    /**
     * 写入文本
     * @param filePath 文件路径
     * @param content 文件内容
     * @param append true:追加 false：不追加
     * @return 是否写入成功
     */
    public static boolean writeText(String filePath, String content, boolean append) {
        // Empty content counts as failure, so an empty string can never be written and never
        // truncates a file.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(content)) {
            return false;
        }

        FileWriter writer = null;
        try {
            // Creates missing parent directories first; otherwise FileWriter would fail on a path
            // whose folders do not exist yet.
            ensureFile(filePath);
            writer = new FileWriter(filePath, append);
            writer.write(content);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both the success and failure paths; closing also flushes what FileWriter
            // buffered.
            closeQuietly(writer);
        }
    }

    public static String decompressToString(byte[] b) {
        // Reads the first two bytes, so the array must hold at least two.
        byte[] bytesc = new byte[]{b[0], b[1]};
        // Combines the two bytes big-endian; for example, 0x1f and 0x8b give 0x1f8b. Masking the
        // second byte stops its sign bit from spreading into the high bits.
        int head = (bytesc[0] << 8) | (bytesc[1] & 0xff);

        // gzip magic number
        boolean isGzip = head == 0x1f8b;

        InputStream in = null;

        StringBuilder stringBuilder = new StringBuilder();
        try {
            in = new ByteArrayInputStream(b);

            // Data without the gzip header is read directly as text, with no decompression.
            if (isGzip) {
                in = new GZIPInputStream(in);
            }

            // Lines are appended without their separators, so multi-line input comes back as a
            // single line.
            BufferedReader br = new BufferedReader(new InputStreamReader(in, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        // On a read error the text collected so far is returned rather than an error.
        return stringBuilder.toString();
    }

    /**
     * Returns the file, creating it and its parent folders as needed, or null for an empty path or
     * when creation throws.
     */
    public static File ensureFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        try {
            File file = new File(filePath);
            File parentDirectory = file.getParentFile();
            // The mkdirs result is not checked; if it fails, createNewFile then throws and the
            // catch returns null.
            if (parentDirectory != null && !parentDirectory.exists()) {
                parentDirectory.mkdirs();
            }
            if(!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取Asset下的文本文件
     * @param context Context
     * @param filePath 文件名
     * @return 文本内容
     */
    public static String readAssetText(Context context, String filePath) {
        // Null comes back only for bad arguments; a missing asset yields empty text because its
        // exception is caught below.
        if (context == null || TextUtils.isEmpty(filePath)) {
            return null;
        }

        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            is = context.getResources().getAssets().open(filePath);
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);

            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the reader chain also closes the asset stream beneath it.
            closeQuietly(isr);
            closeQuietly(br);
        }

        return stringBuilder.toString();
    }

    /**
     * 文件大小，文件不存在时为 0
     */
    public static long getFileSize(File file) {
        return file == null ? 0 : file.length();
    }

    /**
     * 删除目录及其内容
     */
    public static void deletePath(String path) {
        // deleteDirectory empties the folder first because File.delete only removes an empty
        // directory; for a plain file that step returns false and delete removes the file itself.
        try {
            deleteDirectory(path);
            File fi = new File(path);
            fi.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean writeBytes(byte[] bytes, String filePath, boolean append) {
        if (bytes == null || TextUtils.isEmpty(filePath)) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            // ensureFile may return null; FileOutputStream then throws and the catch returns
            // false.
            File file = ensureFile(filePath);

            // With append false, any existing content is replaced.
            fos = new FileOutputStream(file, append);
            fos.write(bytes);
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Deletes files directly and recurses into subdirectories. Returns true only if at least one
     * subdirectory was found, and false for a missing path or a non-directory.
     */
    public static boolean deleteDirectory(String path) {
        File file = new File(path);
        if (!file.exists())
            return false;
        if (!file.isDirectory())
            return false;
        String[] list = file.list();
        boolean b = false;
        for (int i = 0; i < list.length; i++) {
            File temp;
            // Avoids a doubled separator when the given path already ends with one.
            if (path.endsWith(File.separator))
                temp = new File(path + list[i]);
            else
                temp = new File(path + File.separator + list[i]);
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Each subdirectory is emptied recursively, then removed through deletePath.
                deleteDirectory(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + list[i]);
                deletePath(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + list[i]);
                b = true;
            }
        }

        return b;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        // A recycled bitmap cannot be compressed, so it is rejected before any file is created.
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(path) || format == null) {
            return false;
        }

        FileOutputStream out = null;
        try {
            ensureFile(path);
            // Opens without append, so an existing file is overwritten.
            out = new FileOutputStream(path);
            // Quality 100 is the highest setting, and lossless formats such as PNG ignore it; the
            // result reports whether compression succeeded.
            return bitmap.compress(format, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Close errors are printed and dropped so they never replace the result already chosen by the
     * caller.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取文本文件
     * @param path 文件路径
     * @return 文本内容
     */
    public static String readText(String path) {
        // Null means an empty path or a missing file; a read error gives whatever text was read
        // before it.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Uses the platform default charset, unlike decompressToString, which names one
            // explicitly.
            isr = new InputStreamReader(new FileInputStream(file));
            br = new BufferedReader(isr);

            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
            closeQuietly(br);
        }

        return stringBuilder.toString();
    }
}
