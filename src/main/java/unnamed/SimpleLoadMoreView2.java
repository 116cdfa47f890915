/*
 * Footer view for a paged list that shows loading, failed and no-more-data states, whose layout
 * and state view ids are supplied to the base class. Before the base class binds each state,
 * convert fills the three text views, using custom texts set through the setters when they are
 * non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView2 extends BaseLoadMoreView {

    private String failMessage;
    private String noMoreDataText;

    /**
     * Defaults are written first, so an empty or null custom text falls back to them on every
     * bind.
     */
    @Override public void convert(BaseViewHolder holder) {
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(failMessage)) {
            // The custom failure message gets a fixed suffix appended.
            holder.setText(R.id.tv_fail_prompt, failMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The text is set before delegating, so the base class works on a view that already holds
        // the final texts.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setNoMoreDataText(String text) {
        noMoreDataText = text;
    }

    @Override
    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }
}
