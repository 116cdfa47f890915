// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not serve (its
// 2.x releases moved to another package): the header over the content that tells the pull's state in words.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public enum State {
        PULL_DOWN("Pull down to refresh"),
        RELEASE("Release to refresh"),
        REFRESHING("Refreshing…"),
        FINISHED("Refreshed");

        final String text;

        State(String text) {
            this.text = text;
        }
    }

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        onStateChanged(State.PULL_DOWN);
    }

    public void onStateChanged(State state) {
        setText(state.text);
    }
}
