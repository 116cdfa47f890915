/*
 * Both callbacks carry the GdtApkType type that the user's choice applies to.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 应用下载类广告：用户对安装或打开的选择
 */
public interface AppActionCallback {

    void onConfirm(GdtApkType.Type type);

    void onCancel(GdtApkType.Type type);
}
