/*
 * Clears and measures app caches: a subdirectory under getCacheDir, and Glide's memory and disk
 * caches. clearAllCache and getCacheSize build the same directory path from getCacheDir plus two
 * lll11li strings, so they act on the same directory. Glide memory clearing runs only on the main
 * thread, while disk clearing is kept off it. Exceptions are caught and turned into false or a
 * fallback string rather than thrown.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    /**
     * 清理内部缓存目录下的缓存文件
     *
     * @param context 上下文
     */
    public boolean clearAllCache(final Application context) {
        // Passing true means the subdirectory itself is removed too once it is empty, not just its
        // contents.
        return deleteFiles(context.getCacheDir()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}), true);
    }

    /**
     * 清理内存缓存（仅在主线程执行）
     *
     * @param context 上下文
     */
    public boolean clearMemoryCache(final Application context) {
        try {
            // Off the main thread nothing is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清理磁盘缓存
     *
     * @param context 上下文
     */
    public boolean clearDiskCache2(final Application context) {

        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread the disk clear runs on a new thread and true is returned
                // before it finishes, so true only means the clear was started.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取缓存大小
     *
     * @param context 上下文
     */
    public String getCacheSize(Application context) {
        try {
            String formatSize = formatSize(calculateDirSize(
                    new File(context.getCacheDir()
                            + lll11li.li1llI1ll(new byte[]{}, new byte[]{})
                            + lll11li.li1llI1ll(new byte[]{}, new byte[]{}))));
            return formatSize;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the path or summing sizes yields this fixed string
            // instead of a size.
            return lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 格式化
     */
    private static String formatSize(double size) {
        // Divides by 1024 step by step and stops at the first unit whose value is below 1; for
        // example 1536 gives 1.5, formatted as 1.50 with the second suffix.
        double length = size / 1024.0d;
        if (length < 1.0d) {
            // Below 1024 the raw double is printed, so 512 becomes 512.0 before the suffix.
            return size + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
        double mb = length / 1024d;
        if (mb < 1.0d) {
            // Rounding mode 4 is half-up, so 1.005 becomes 1.01.
            return new BigDecimal(Double.toString(length)).setScale(2, 4).toPlainString()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
        double gb = mb / 1024d;
        if (gb < 1.0d) {
            return new BigDecimal(Double.toString(mb)).setScale(2, 4).toPlainString()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
        double tb = gb / 1024d;
        if (tb < 1.0d) {
            return new BigDecimal(Double.toString(gb)).setScale(2, 4).toPlainString()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
        return new BigDecimal(tb).setScale(2, 4).toPlainString()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    }

    /**
     * 计算目录的大小
     */
    private long calculateDirSize(File file) throws Exception {
        long totalSize = 0;
        try {
            // listFiles returns null for a path that is not a readable directory, and the size
            // then stays 0.
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                int length = listFiles.length;
                int i = 0;
                while (i < length) {
                    // Subdirectories are summed recursively, so the total covers the whole tree.
                    long size = listFiles[i].isDirectory() ? calculateDirSize(listFiles[i]) : listFiles[i].length();
                    i++;
                    totalSize += size;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalSize;
    }

    /**
     * Deletes depth first. Children are always passed true so they empty before their parent; z
     * only decides whether the given path itself is removed.
     */
    private boolean deleteFiles(String str, boolean z) {
        try {
            File file = new File(str);
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                for (File child : listFiles) {
                    deleteFiles(child.getAbsolutePath(), true);
                }
            }
            if (!z) {
                return true;
            }
            if (!file.isDirectory()) {
                file.delete();
                return true;
            }
            // If any child is still present, the directory is kept and true is still returned, so
            // true does not prove everything was deleted.
            if (file.listFiles().length != 0) {
                return true;
            }
            file.delete();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
