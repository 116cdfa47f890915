/*
 * A Dialog that keeps an ExpandItemListener supplied through setListener; the constructor hands
 * only the context to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    private ExpandItemListener listener;

    public ExpandItemDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    /**
     * Each call replaces any earlier listener, and null is stored as given.
     */
    public void setListener(ExpandItemListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745972234L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A single-method callback that takes an ExpandItem, so it can be written as a lambda.
     */
    public interface ExpandItemListener {
        void onExpandItem(ExpandItem data);
    }
}
