/*
 * Reads the channel JSON that is stored as an ID-value pair in the APK Signing Block, the area
 * just before the ZIP central directory. findCentralDirOffset finds the end-of-central-directory
 * record, readChannelBlock checks the block's footer and walks its pairs, and parseMap turns the
 * JSON object into a string map.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 从安装包签名块里读出写入的渠道信息（一段 JSON）
 */
public class ApkParser {

    /**
     * ID of the pair that holds the channel JSON; the block's other pairs are skipped.
     */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    public static ApkInfo parseInfo(File apk) {
        Map<String, String> map = parseMap(apk);
        return map.isEmpty() ? null : new ApkInfo(map);
    }

    public static Map<String, String> parseMap(File apk) {
        Map<String, String> result = new HashMap<>();
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readChannelBlock(file);
            if (json != null) {
                JSONObject object = new JSONObject(json);
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    result.put(key, object.optString(key));
                }
            }
        } catch (Exception e) {
            // 读不到时为空
        }
        return result;
    }

    private static String readChannelBlock(RandomAccessFile file) throws IOException {
        long centralDirOffset = findCentralDirOffset(file);
        // The block needs at least its 8-byte leading size and its 24-byte footer before the
        // central directory; the -1 for a missing record also ends here.
        if (centralDirOffset < 32) {
            return null;
        }
        ByteBuffer footer = read(file, centralDirOffset - 24, 24);
        // The size counts everything after the leading size field, so with a blockSize of 124 the
        // pairs are the 100 bytes from centralDirOffset - 124 up to the footer.
        long blockSize = footer.getLong();
        if (footer.getLong() != MAGIC_LO || footer.getLong() != MAGIC_HI || blockSize < 24 || blockSize > centralDirOffset) {
            return null;
        }
        ByteBuffer pairs = read(file, centralDirOffset - blockSize, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            int id = pairs.getInt();
            // A pair's length covers the 4-byte id plus the value, so a length of 20 means a
            // 16-byte value.
            int valueLength = (int) (length - 4);
            if (valueLength < 0 || valueLength > pairs.remaining()) {
                return null;
            }
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[valueLength];
                pairs.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }

    // 中央目录结束记录里的中央目录起点
    private static long findCentralDirOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        // Searches backward because the record ends the file unless a ZIP comment of up to 65535
        // bytes follows it; a file shorter than 22 bytes never enters the loop.
        for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xFFFF); pos--) {
            ByteBuffer record = read(file, pos, 22);
            if (record.getInt(0) == 0x06054b50) {
                // The central directory offset sits 16 bytes into the record and is read as
                // unsigned 32 bits.
                return record.getInt(16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
