/*
 * Holds one file-name suffix, produced once by StringDecoder when the class loads.
 */
package unnamed;

/**
 * 媒体配置文件名的后缀
 */
public class FileNameParts {

    public static final String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
}
