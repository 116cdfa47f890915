package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils3 {
    public static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tempDirName = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static class StorageInfo {
        public long totalBytes;
        public long availableBytes;
    }

    private static String unsetMarker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        String v = Environment.getExternalStorageDirectory().getPath();
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static boolean isExternalStorageMounted() {
        long startTime = System.currentTimeMillis();
        boolean vRet = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return vRet;
    }

    public static StorageInfo getStorageInfo() {
        long startTime = System.currentTimeMillis();
        if (!Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        File sdcardFile = Environment.getExternalStorageDirectory();
        try {
            StatFs statFs = new StatFs(sdcardFile.getPath());
            long totalBlocks = statFs.getBlockCount();
            long blockSize = statFs.getBlockSize();
            long avaliableBlocks = statFs.getAvailableBlocks();
            statFs.getFreeBlocks();

            StorageInfo info = new StorageInfo();
            info.totalBytes = totalBlocks * blockSize;
            info.availableBytes = avaliableBlocks * blockSize;
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static boolean deleteFile(String pathStr) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (pathStr == null || "".equals(pathStr.trim())) {
            result = false;
        } else {
            File file;
            file = new File(pathStr);
            if (!file.exists()) {
                result = false;
            } else {
                result = file.delete();
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean fileExists(String pathStr) {
        long startTime = System.currentTimeMillis();
        boolean retVal = false;
        try {
            File file = new File(pathStr);
            retVal = file.exists();
        } catch (final Exception e) {
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    public static boolean isSet(String value) {
        long startTime = System.currentTimeMillis();
        boolean v = !value.equals(unsetMarker);
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static File createFile(String filePath, boolean exceptionMissing) {
        long startTime = System.currentTimeMillis();
        File file = new File(filePath);
        if (!exceptionMissing) {
            if (file.exists()) {
                file.delete();
            } else {
                File siblingFile = new File(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (siblingFile.exists()) {
                    siblingFile.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent == null || parent.exists()) {
                } else {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    public static boolean createFileWithParents(String filePath, boolean overwrite) {
        long startTime = System.currentTimeMillis();
        File file = new File(filePath);

        if (!file.exists()) {

        } else {
            if (overwrite) {
                file.delete();
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        if (filePath.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        try {
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

        } catch (IOException e) {
            e.printStackTrace();

            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static void deleteFileInDir(String dirPath) {
        long startTime = System.currentTimeMillis();
        File file = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean deleteRecursive(String filePath) {
        long startTime = System.currentTimeMillis();
        if (filePath == null || "".equals(filePath)) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File file = new File(filePath);

        if (!file.exists()) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File fileItem : files) {
                deleteFile(fileItem.getAbsolutePath());
            }
        }

        boolean vRet = file.delete();
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vRet;
    }

    public static boolean deleteDirectory(String dirPath) {
        long startTime = System.currentTimeMillis();
        String separator = File.separator;
        String path = !dirPath.endsWith(separator) ? dirPath + separator : dirPath;
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        File[] items = dirFile.listFiles();
        boolean success = true;
        for (int i = 0; i < items.length; i++) {
            if (items[i].isFile()) {
                success = deleteFile(items[i].getAbsolutePath());
                if (!success) {
                    break;
                }
            } else {
                success = deleteDirectory(items[i].getAbsolutePath());
                if (!success) {
                    break;
                }
            }
        }

        if (!success) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean vRet = dirFile.delete();
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vRet;
    }

    public static ArrayList<String> listFilePaths(String rootDir) {
        long startTime = System.currentTimeMillis();
        ArrayList<String> retList = new ArrayList<String>();
        try {
            File rootFile = new File(rootDir);
            if (rootFile.exists() && rootFile.isDirectory()) {
                File[] items = rootFile.listFiles();
                for (int i = 0; i < items.length; i++) {
                    if (items[i].isFile()) {
                        String path = items[i].getAbsolutePath();
                        retList.add(path);
                    }
                }
            } else {
                if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retList;
    }

    public static String formatFileSize(long byteSize) {
        long startTime = System.currentTimeMillis();
        if (byteSize >= 1073741824) {
            String v = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) byteSize / 1073741824);
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        } else if (byteSize >= 1048576) {
            float fValue = (float) byteSize / 1048576;

            String v = String.format((fValue > 100) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), fValue);
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        } else if (byteSize >= 1024) {
            float fValue = (float) byteSize / 1024;
            String v = String.format((fValue > 100) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), fValue);
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        } else {
            String v = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), byteSize);
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
    }

    public static String formatDateTime(Context context, long millis) {
        long startTime = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(millis);
        String v = dateFormat.format(date) + " " + timeFormat.format(date);
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static void makeDirectory(String dirStr) {
        long startTime = System.currentTimeMillis();
        File file = new File(dirStr);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void createDirWithFile(String filePath) {
        long startTime = System.currentTimeMillis();
        File rootFile = new File(filePath);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        File file = new File(filePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String removeExtensionChecked(String fileStr) {
        long startTime = System.currentTimeMillis();
        if (fileStr == null || fileStr.length() <= 0) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileStr;
        }
        int idx = fileStr.lastIndexOf('.');
        if (idx > -1 && idx < fileStr.length()) {
            String v = fileStr.substring(0, idx);
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileStr;
    }


    public static void writeStringToFile(String filePath, String content) {
        long startTime = System.currentTimeMillis();
        try {
            final FileOutputStream target = new FileOutputStream(filePath);
            target.write(content.getBytes());
            target.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean writeBytesToFile(byte[] buffer, String filePath) {
        long startTime = System.currentTimeMillis();
        boolean flag = false;
        try {
            File file = createFile(filePath, false);
            FileOutputStream target = new FileOutputStream(file);
            target.write(buffer);
            target.flush();
            target.close();
            flag = true;
        } catch (final FileNotFoundException e) {
            flag = false;
            e.printStackTrace();
        } catch (final SecurityException e) {
            flag = false;
            e.printStackTrace();
        } catch (final IOException e) {
            flag = false;
            e.printStackTrace();
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public static String removeExtension(String fileStr) {
        long startTime = System.currentTimeMillis();
        int idx = fileStr.lastIndexOf('.');
        if (idx != -1) {
            String v = fileStr.substring(0, idx);
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String getFileExtensionSafe(String fileStr) {
        long startTime = System.currentTimeMillis();
        if (fileStr == null || fileStr.length() <= 0) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileStr;
        }
        int idx = fileStr.lastIndexOf('.');
        if (idx > -1 && idx < fileStr.length() - 1) {
            String v = fileStr.substring(idx + 1);
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileStr;
    }

    public static String getFileExtension(String fileStr) {
        long startTime = System.currentTimeMillis();
        int idx = fileStr.lastIndexOf('.');
        if (idx != -1) {
            String v = fileStr.substring(idx + 1, fileStr.length());
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String getParentPath(String fileStr) {
        long startTime = System.currentTimeMillis();
        int idx = fileStr.lastIndexOf('/');
        if (idx != -1) {
            String v = fileStr.substring(0, idx);
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String getFileNameFromPath(String filePath) {
        long startTime = System.currentTimeMillis();
        int idx = filePath.lastIndexOf('/');
        if (idx != -1) {
            String v = filePath.substring(idx + 1);
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static void copyFile(String srcFilePath, String dstFilePath) {
        long startTime = System.currentTimeMillis();
        File inputFile = new File(srcFilePath);
        if (!inputFile.exists()) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File outputFile = new File(dstFilePath);
        if (!outputFile.exists()) {
            outputFile.getParentFile().mkdirs();
            try {
                outputFile.createNewFile();
            } catch (final Exception e) {
                e.printStackTrace();
                if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        FileInputStream fInput = null;
        OutputStream fOutput = null;
        try {
            fInput = new FileInputStream(inputFile);
            final int BUFFER_SIZE = 4096;
            fOutput = new FileOutputStream(outputFile);
            int bytesRead = -1;
            byte[] buffer = new byte[BUFFER_SIZE];
            while ((bytesRead = fInput.read(buffer)) > 0) {
                fOutput.write(buffer, 0, bytesRead);
            }
        } catch (final Exception e) {
        } finally {
            if (fInput != null) {
                try {
                    fInput.close();
                } catch (final Exception e) {
                }
            }
            if (fOutput != null) {
                try {
                    fOutput.flush();
                    fOutput.close();
                } catch (final Exception e) {
                }
            }
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean writeExternalText(Context context, String path, String txtStr) {
        long startTime = System.currentTimeMillis();
        boolean v = writeExternalFileLogged(context, path, txtStr, false, "");
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static boolean appendExternalText(Context context, String path, String txtStr, String prefix) {
        long startTime = System.currentTimeMillis();
        boolean v = writeExternalFileLogged(context, path, txtStr, true, prefix);
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    private static boolean writeExternalFileLogged(Context context, String path, String txtStr, boolean append, String prefix) {
        long startTime = System.currentTimeMillis();
        boolean v = writeExternalFile(context, path, txtStr, append, prefix);
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    private static boolean writeExternalFile(Context context, String path, String txtStr, boolean append, String prefix) {
        long startTime = System.currentTimeMillis();
        String realPath = Environment.getExternalStorageDirectory().getPath() + cacheDirName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDirName + path;
        FileWriter fWriter = null;
        try {
            File file = new File(realPath);
            File parent = file.getParentFile();
            if (parent == null || parent.exists()) {
            } else {
                parent.mkdirs();
            }

            fWriter = new FileWriter(file, append);

            String realTxtStr = txtStr;
            if (append) {
                realTxtStr = txtStr + prefix;
            }

            fWriter.write(realTxtStr);

            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + realPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + realTxtStr);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fWriter != null) {
                try {
                    fWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return false;
    }

    public static String readExternalFile(Context context, String path) {
        long startTime = System.currentTimeMillis();
        String v = readExternalFileText(context, path);
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static String readExternalFileText(Context context, String path) {
        long startTime = System.currentTimeMillis();

        FileInputStream fInput = null;
        try {
            String realPath = Environment.getExternalStorageDirectory().getPath() + cacheDirName + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDirName + path;
            File file = new File(realPath);
            File parent = file.getParentFile();
            if (parent == null || parent.exists()) {
            } else {
                parent.mkdirs();
            }

            if (!file.canRead()) {
                return "";
            }

            fInput = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            fInput.read(buffer);
            String fileText = new String(buffer, StandardCharsets.UTF_8);
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + realPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileText);

            return fileText;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fInput != null) {
                try {
                    fInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return "";
    }

    public static byte[] readFileBytes(String path) {
        long startTime = System.currentTimeMillis();
        byte[] buffer = null;
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream bins = new BufferedInputStream(dis);
            buffer = new byte[(int) file.length()];
            bins.read(buffer);
            fis.close();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final SecurityException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    public static Uri getMediaFileUri(Context context, String realPath) {
        long startTime = System.currentTimeMillis();


        ContentResolver resolver = context.getContentResolver();
        Uri tableUri = null;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            tableUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tableUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selections = new String[]{realPath};
        Cursor cursor = null;
        try {
            cursor = resolver.query(tableUri, new String[]{}, selection, selections, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (sdkVersion >= Build.VERSION_CODES.Q) {
                    return tableUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    return tableUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
            } else {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realPath);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (sdkVersion >= Build.VERSION_CODES.Q) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resolver.insert(tableUri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971822L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static boolean writeMediaFile(Context context, String path, String txtStr, boolean append, String prefix) {
        long startTime = System.currentTimeMillis();
        Uri uri = getMediaFileUri(context, path);
        if (uri == null) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Logger2.getEnabled()) {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }

        OutputStream output = null;
        FileChannel channel = null;
        try {
            String realTxtStr;
            if (!append) {
                realTxtStr = txtStr;
                output = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                output = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                realTxtStr = txtStr + prefix;
            }

            if (output != null) {
                channel = ((FileOutputStream) output).getChannel();
                if (!append) {
                    channel.truncate(0L);
                }
                channel.write(ByteBuffer.wrap(realTxtStr.getBytes()));
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return false;
    }

    private static String readMediaFile(Context context, String path) {
        long startTime = System.currentTimeMillis();
        Uri uri = getMediaFileUri(context, path);
        if (uri == null) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (Logger2.getEnabled()) {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }

        InputStream input = null;
        try {
            input = context.getContentResolver().openInputStream(uri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return "";
    }

    private static String getDisplayName(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();

        String v = null;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            String[] projection = new String[]{};
            cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String displayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                v = displayName;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971822L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return v;
    }

    public static boolean saveBitmap(Bitmap bmp, String filePath, Bitmap.CompressFormat cmf) {
        long startTime = System.currentTimeMillis();
        boolean ret = false;
        if (bmp == null || bmp.isRecycled()) {
        } else {
            FileOutputStream out = null;
            try {
                createFile(filePath, false);
                out = new FileOutputStream(filePath);
                ret = bmp.compress(cmf, 100, out);
                out.close();
            } catch (final FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }


        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean assetExists(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        boolean exists;
        InputStream input;
        try {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                input = assets.open(fileName);
            } else {
                input = null;
            }
            exists = true;
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        }
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    public static String copyAssetToFiles(final Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        InputStream input = null;
        OutputStream output = null;
        try {
            input = context.getAssets().open(fileName);
            output = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            int len = -1;
            byte[] buffer = new byte[1024];
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
                output.flush();
            }
            output.close();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        File fileDir = context.getFilesDir();
        File file = new File(fileDir, fileName);
        return file.getPath();

    }


    public static String copyAssetToFile(final Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        InputStream input = null;
        OutputStream output = null;
        String toFilePath = null;
        try {
            input = context.getAssets().open(fileName);
            toFilePath = createPrivateFile(context, fileName);
            File file = new File(toFilePath);
            output = new FileOutputStream(file);
            int len = -1;
            byte[] buffer = new byte[1024];
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
                output.flush();
            }
            output.close();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return toFilePath;
    }


    public static Drawable getApkIcon(Context context, String apkPath) {
        long startTime = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                Drawable icon = null;
                icon = appInfo.loadIcon(pm);
                if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return icon;
            } catch (final OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void unzipFile(String zipPath, String targetPath) throws Exception {
        long startTime = System.currentTimeMillis();
        ZipFile zip = new ZipFile(zipPath);
        String basePath = new File(targetPath + File.separator).getCanonicalPath();
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            if (TextUtils.isEmpty(name) || name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }

            String outPath = (targetPath + File.separator + name);
            String outCanonical = new File(outPath).getCanonicalPath();
            if (!outCanonical.equals(basePath) && !outCanonical.startsWith(basePrefix)) {
                continue;
            }
            if (entry.isDirectory()) {
                File dirFile = new File(outPath);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                continue;
            }

            int idx = outPath.lastIndexOf(File.separator);
            String tmpPath = outPath.substring(0, idx);
            File tmpDirFile = new File(tmpPath);
            if (!tmpDirFile.exists()) {
                tmpDirFile.mkdirs();
            }

            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(targetPath + File.separator + name));
            BufferedInputStream in = new BufferedInputStream(zip.getInputStream(entry));
            int c;
            byte[] by = new byte[1024];
            while ((c = in.read(by)) != -1) {
                out.write(by, 0, c);
            }
            out.close();
        }
        zip.close();

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String readFileText(String path) {
        long startTime = System.currentTimeMillis();
        InputStream input = null;
        if (path == null || "".equals(path)) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            input = new FileInputStream(file);
            return readStreamWithCharset(input, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return null;
    }

    public static String readStreamWithCharset(InputStream inStream, String charsetName) {
        long startTime = System.currentTimeMillis();
        InputStreamReader inputReader = null;
        try {
            StringWriter writer = new StringWriter();
            inputReader = new InputStreamReader(inStream, charsetName);
            copyCharacters(inputReader, writer);

            String streamText = writer.toString();

            return streamText;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputReader != null) {
                    inputReader.close();

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return null;
    }

    public static void appendTextToFile(String fullName, String text) {
        long startTime = System.currentTimeMillis();

        writeTextToFile(fullName, text, true);
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void writeTextToFile(String fullName, String text, boolean append) {
        long startTime = System.currentTimeMillis();

        try {
            File file = new File(fullName);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter fWriter = null;
            fWriter = new FileWriter(fullName, append);
            fWriter.write(text);
            fWriter.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void writeTextToFileAsync(String fullName, String text) {
        long startTime = System.currentTimeMillis();

        TaskExecutor2.getInstance().runTask(new Runnable() {

            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                writeTextToFile(fullName, text, true);
                if ((System.currentTimeMillis() - startTime) > 1709745971820L) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String readTextWithBom(InputStream inStream) {
        long startTime = System.currentTimeMillis();

        String v = "";
        String line = "";

        BufferedReader bReader = null;
        try {
            BufferedInputStream bis = new BufferedInputStream(inStream);
            bis.mark(4);
            byte[] first3bytes = new byte[3];
            bis.read(first3bytes);
            bis.reset();

            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
                    && first3bytes[2] == (byte) 0xBF) {
                bReader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) {
                bReader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) {
                bReader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF) {
                bReader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                bReader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            line = bReader.readLine();
            while (line != null) {
                v += line + "\n";
                line = bReader.readLine();
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (bReader != null) {
                try {
                    bReader.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return v;
    }

    public static String readRawResourceString(Context ctx, int rawId) {
        long startTime = System.currentTimeMillis();
        if (ctx == null) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream in = null;
        String rawInfo = null;
        try {
            in = ctx.getResources().openRawResource(rawId);
            if (in != null) {
                byte[] rawInfoBuffer = new byte[128];
                int rawInfoLen = in.read(rawInfoBuffer);
                if (rawInfoLen > 0) {
                    rawInfo = new String(rawInfoBuffer, 0, rawInfoLen);
                    rawInfo = rawInfo.trim();
                }
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawInfo;
    }

    public static boolean copyFileFromFile(File src, File dst) {
        long startTime = System.currentTimeMillis();
        boolean ret = false;
        try {
            InputStream srcStream = new FileInputStream(src);
            try {
                ret = copyStreamToFile(srcStream, dst);
            } finally {
                srcStream.close();
            }
        } catch (IOException e) {
            ret = false;
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static boolean copyStreamToFile(InputStream in, File out) {
        long startTime = System.currentTimeMillis();

        try {
            if (out.exists()) {
                out.delete();
            }
            FileOutputStream outStream = new FileOutputStream(out);
            try {
                byte[] buf = new byte[4096];
                int len = 0;
                while ((len = in.read(buf)) >= 0) {

                    outStream.write(buf, 0, len);
                }
            } finally {
                outStream.flush();
                try {
                    outStream.getFD().sync();
                } catch (IOException e) {
                }
                outStream.close();
            }
        } catch (IOException e) {
            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static int copyStream(InputStream in, OutputStream out) throws IOException {
        long startTime = System.currentTimeMillis();

        byte[] buffer = new byte[4096];
        int counter = 0;
        for (int numRead = 0; (numRead = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, numRead);
            counter += numRead;
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    public static String readFileAsString(String path) {
        long startTime = System.currentTimeMillis();
        String result = "";
        FileInputStream input = null;
        try {
            input = new FileInputStream(path);
            result = readTextWithBom(input);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    // Only top-level entries are filtered; subdirectories are summed in full.
    public static long getFilteredSize(File file, FilenameFilter filter) {
        long startTime = System.currentTimeMillis();
        long size = 0L;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                File[] children = file.listFiles(filter);
                if (children != null) {
                    for (File child : children) {
                        size += getTotalSize(child);
                    }
                }
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public static long getTotalSize(File file) {
        long startTime = System.currentTimeMillis();
        long size = getFilteredSize(file, null);
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public static int readShort(byte[] buffer) {
        long startTime = System.currentTimeMillis();
        int v = (((int) buffer[0]) << 8) | ((int) buffer[1] & 0xff);
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static String gunzipToString(byte[] buffer) {
        long startTime = System.currentTimeMillis();


        boolean isGzip = buffer.length > 1 && readShort(new byte[]{buffer[0], buffer[1]}) == 0x1f8b;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = new ByteArrayInputStream(buffer);
            if (isGzip) {
                inputStream = new GZIPInputStream(inputStream);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String lineTxt = "";
            while ((lineTxt = reader.readLine()) != null) {
                sb.append(lineTxt);
            }
            inputStream.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        String retStr = sb.toString();
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retStr;
    }

    private static String createPrivateFile(Context ctx, String fileName) {
        long startTime = System.currentTimeMillis();
        String filePath = null;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        File baseDir = ctx.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        filePath = baseDir.getAbsolutePath();
        File path = new File(filePath);
        try {
            if (!path.exists()) {
                path.mkdirs();
            }
            path = new File(filePath + File.separator + fileName);
            if (path.exists()) {
                path.delete();
                path.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        filePath = path.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    public static byte[] gzipCompress(byte[] byteArr) {
        long startTime = System.currentTimeMillis();

        byte[] zipData = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        try {
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            gzip.write(byteArr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (bos != null) {
            zipData = bos.toByteArray();
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zipData;
    }

    private static int copyCharacters(Reader from, Writer out) throws java.io.IOException {
        long startTime = System.currentTimeMillis();

        char[] buffer = new char[4096];
        int counter = 0;
        for (int numRead = 0; (numRead = from.read(buffer)) != -1; ) {
            out.write(buffer, 0, numRead);
            counter += numRead;
        }

        if ((System.currentTimeMillis() - startTime) > 1709745971821L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }
}
