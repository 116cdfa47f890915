/*
 * Abstract per-file check step; both methods may throw any checked Exception.
 */
package unnamed;

import java.io.File;

/**
 * 下载完成后对文件的一步校验
 */
public abstract class ValidationStep {

    public File file;

    // 此步失败时能否放过
    public abstract boolean isOptional() throws Exception;

    public abstract void verify() throws Exception;
}
