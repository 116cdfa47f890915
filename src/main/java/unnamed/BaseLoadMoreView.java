/*
 * Subclasses supply the layout and the view ids for the loading, failed and end states. The text
 * setters and convert do nothing unless overridden.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 列表底部“加载更多”视图：布局与加载中、失败、到底三种状态的视图 id
 */
public abstract class BaseLoadMoreView {

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();

    public void setNoMoreDataText(String noMoreDataText) {
    }

    public void setFailText(String failText) {
    }

    /**
     * setFailMessage is only another route into setFailText, so overriding setFailText covers
     * both.
     */
    public void setFailMessage(String failMessage) {
        setFailText(failMessage);
    }

    public void convert(BaseViewHolder holder) {
    }
}
