/*
 * Turns strings into compressed bytes and back in two formats. compress and decompress use a ZIP
 * archive with one entry, and deflateToBytes and inflateToString use a bare deflate stream. The
 * two formats are not interchangeable. All conversions between text and bytes go through
 * CHARSET_NAME, so both halves of a pair must see the same value. The nowrap flag must also match
 * on the deflate and inflate sides. Failures are printed and returned as null rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 字符串压缩工具类
 */
public class CompressUtils {
    /**
     * Charset used to encode text before compression and to decode it after decompression, in
     * every method of this class.
     */
    public final static String CHARSET_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Writes the string's bytes as the only entry of a ZIP archive built in memory. Null or empty
     * input returns null, and so does an IOException while writing.
     */
    public static byte[] compress(String content) {
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            ByteArrayOutputStream baos = null;
            ZipOutputStream zos = null;
            try {
                baos = new ByteArrayOutputStream();
                zos = new ZipOutputStream(baos);
                ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
                zos.putNextEntry(entry);
                zos.write(content.getBytes(CHARSET_NAME));
                zos.closeEntry();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (zos != null) {
                        // Closing the ZIP stream writes the archive's trailing directory records,
                        // so the bytes returned below are a complete archive only after this runs.
                        zos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Reached only when no IOException occurred in the try block.
            return baos.toByteArray();
    }
    /**
     * Reverses compress by opening the first ZIP entry, copying its contents into memory through a
     * 1024-byte buffer and decoding them with CHARSET_NAME. Any later entries are ignored. Null
     * input or an IOException returns null.
     */
    public static String decompress(byte[] bytes) {
            if (bytes == null) {
                return null;
            }
            ByteArrayOutputStream baos = null;
            ByteArrayInputStream bais = null;
            ZipInputStream zis = null;
            String result = null;
            try {
                baos = new ByteArrayOutputStream();
                bais = new ByteArrayInputStream(bytes);
                zis = new ZipInputStream(bais);
                // Positions the stream at the first entry, so the reads below return only that
                // entry's data.
                zis.getNextEntry();
                int count;
                byte[] buf = new byte[1024];
                while ((count = zis.read(buf)) != -1) {
                    baos.write(buf, 0, count);
                }
                result = baos.toString(CHARSET_NAME);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (zis != null) {
                    try {
                        zis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bais != null) {
                    try {
                        bais.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return result;
    }

    /**
     * 解压成字符串
     */
    public static String inflateToString(byte[] data, int offset, boolean nowrap) {
        // Inflates all of data in chunks of up to 2955 bytes and decodes the result with
        // CHARSET_NAME. When nowrap is true it expects a raw deflate stream without the zlib
        // header, as made by deflateToBytes with the same flag. Null input or any exception
        // returns null.
        if (data == null) {
            return null;
        }
        String result = null;
        try {
            Inflater inflater = new Inflater(nowrap);
            inflater.setInput(data);
            byte[] outputData = new byte[2955];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The loop ends when the stream is finished, or when a call yields nothing because the
            // inflater needs more input (truncated data) or a preset dictionary. In those cases
            // the bytes inflated so far are still decoded and returned.
            while (!inflater.finished()) {
                int outputPosition = inflater.inflate(outputData);
                if (outputPosition == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                output.write(outputData, 0, outputPosition);
            }
            // Releases the inflater's native zlib memory before decoding the output.
            inflater.end();
            return new String(output.toByteArray(), CHARSET_NAME);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
    /**
     * 压缩成Byte数组
     */
    public static byte[] deflateToBytes(String txt, int level, boolean nowrap) {
        // Compresses the string's bytes in one deflate call at the given Deflater level (0 to 9,
        // or -1 for the default). When nowrap is true the zlib header and checksum are left out.
        // Null or empty input returns null.
        if (TextUtils.isEmpty(txt)) {
            return null;
        }
        byte[] result = null;
        try {
            int dataLength = txt.getBytes(CompressUtils.CHARSET_NAME).length;
            // Buffer size is the input length plus 10 plus a quarter of the length rounded up,
            // e.g. 100 input bytes give 100 + 10 + 25 = 135 bytes.
            byte[] outputData = new byte[dataLength + 10 + new Double(Math.ceil(dataLength * 0.25f)).intValue()];

            Deflater compresser = new Deflater(level, nowrap);
            // 将需要压缩的字符串转成字节数组，加入到压缩器中
            compresser.setInput(txt.getBytes(CompressUtils.CHARSET_NAME));
            // Marking the input complete lets the single deflate call below write the end of the
            // stream into outputData.
            compresser.finish();
            // 压缩后的值返回赋值给outputData，outputPosition就是压缩后值有多少的标志
            int outputPosition = compresser.deflate(outputData);
            compresser.end();
            // Trims the buffer to the number of bytes deflate actually wrote.
            result = Arrays.copyOf(outputData, outputPosition);
        } catch (IOException ex) {
            // Catches the UnsupportedEncodingException that getBytes throws when CHARSET_NAME is
            // not supported; result then stays null.
            ex.printStackTrace();
        }
        return result;
    }
}
