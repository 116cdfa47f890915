/*
 * Decides whether a jump request describes a content page and, if so, opens ContentActivity for
 * it. The data string is read as JSON. A type field must match the expected constant, and a
 * content field is parsed by fastjson into a ContentPayload. Returning false means the data was
 * not handled: wrong type, or malformed JSON or payload. Returning true means it was taken, even
 * when the payload is null or the activity fails to start. The payload's four values are passed to
 * the activity as intent extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

/**
 * 内容路由处理类
 */
public final class ContentRouter extends JumpHandler {

    @Override
    public boolean handleLocally(Context context, String data) {
        long startTime = System.currentTimeMillis();
        ContentPayload payload;
        try {
            // 解析JSON
            JSONObject json = new JSONObject(data);
            // optString returns a default rather than throwing when the key is missing, so a
            // missing type fails the comparison instead of reaching the catch.
            String type = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709745971758L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String content = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            payload = JSON.parseObject(content, ContentPayload.class);
        } catch (Exception e) {
            Logger.logException(e);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Counts as handled even though no activity is started.
        if (payload == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        try {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.firstExtra);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.secondExtra);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.thirdExtra);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.fourthExtra);
            // Starting an activity from a context that is not an Activity, such as the Application
            // or a service, requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // 启动失败只记录，仍视为已处理
            Logger.logException(e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
