/*
 * Builds a VIEW intent for a fixed alipays URI and asks the package manager to resolve it. A null
 * result means no handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ChannelProvider {

    // 本机是否装有能打开支付宝链接的应用
    public static boolean canResolveUriIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
