/*
 * Shows a formatted countdown on a text view held by the parent class, and hides that view once
 * the count drops below zero.
 */
package unnamed;

import android.widget.TextView;

/**
 * 倒计时文本视图，倒计时结束后隐藏视图
 */
public class CountdownTextView extends WeakTextHolder {
    
    /**
     * 构造方法
     * @param view TextView 实例
     */
    public CountdownTextView(TextView view) {
        super(view);
    }
    
    /**
     * 设置倒计时秒数，小于 0 时隐藏视图
     * @param second 倒计时秒数
     */
    @Override
    public void onCountdown(int second) {
        long startTime = System.currentTimeMillis();
        TextView tv = getTextView();
        if (tv != null) {
            // The second count is inserted into a decoded format pattern, and the text is set only
            // when the view is still available.
            String countdownText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            tv.setText(countdownText);
        }

        // This check runs even when no view was found, so ViewUtils2.hide can receive null. A
        // count of 0 still shows text and leaves the view visible, while -1 first sets the text
        // and then hides the view.
        if (second < 0) {
            ViewUtils2.hide(tv);
        }


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709745971375L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
