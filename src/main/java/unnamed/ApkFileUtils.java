/*
 * Hands the package check to AppUtils2, passing the context and path unchanged.
 */
package unnamed;

import android.content.Context;

public class ApkFileUtils {

    // 文件是否为可解析的安装包
    public static boolean isValidApk(Context context, String path) {
        return AppUtils2.isApkPackageValid(context, path);
    }
}
