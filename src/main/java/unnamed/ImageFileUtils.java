/*
 * Static helpers that read a whole file as UTF-8 text and take the last path segment.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 文件内容与路径的小工具
 */
public class ImageFileUtils {

    public static String readFileToString(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    // 路径最后一段（文件名）
    public static String getLastSegment(String path) {
        if (path == null) {
            return null;
        }
        int index = path.lastIndexOf(File.separatorChar);
        // With no separator the whole path comes back; a path ending in a separator gives an empty
        // string.
        return index >= 0 ? path.substring(index + 1) : path;
    }
}
