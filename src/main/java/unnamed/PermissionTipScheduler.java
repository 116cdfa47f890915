/*
 * Shows a permission tip screen half a second after showTip is called, delivered on the main
 * looper. showTip cancels any pending show and posts a sticky close event, then stores the text
 * and schedules a message. TipHandler starts PermissionTipActivity with that text when the message
 * arrives. A second showTip within 500 ms replaces the pending tip.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler{
    private String tipText;

    private Handler handler;
    private final int MSG_SHOW = 1;

    public PermissionTipScheduler(){
        handler = new TipHandler(Looper.getMainLooper());
    }

    public void showTip(String tipText){
        dismiss();
        this.tipText = tipText;

        Message message = handler.obtainMessage(MSG_SHOW);
        // A 500 ms delay. Calling dismiss before it elapses removes the message, so the screen
        // never opens.
        handler.sendMessageDelayed(message, 500);
    }

    public void dismiss(){
        handler.removeMessages(MSG_SHOW);
        // Posted as sticky, so a tip activity that registers after this post still receives the
        // close event.
        EventBus.getDefault().postSticky(new PermissionTipActivity.CloseEvent());
    }

    public static String getTipText(PermissionTipScheduler keyboardScheduler){
        return keyboardScheduler.tipText;
    }

    public class TipHandler extends Handler{
        public TipHandler(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message msg){
            if(msg.what == MSG_SHOW){
                Context context = AppEnv.getContext();
                Intent intent = new Intent();
                // NEW_TASK is required because the application context from AppEnv is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                // The text is read when the message is handled, so the latest showTip value is
                // shown.
                intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), getTipText(PermissionTipScheduler.this));
                context.startActivity(intent);
            }
        }
    }
}
