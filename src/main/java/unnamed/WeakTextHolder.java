/*
 * Holds a TextView through a weak reference, so the holder does not keep the view alive.
 * Subclasses implement BannerCallback and read the view back through getTextView.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextHolder implements BannerCallback {
    /**
     * Stays null when the constructor receives null.
     */
    private WeakReference<TextView> textRef;

    public WeakTextHolder(TextView text) {
        if (text != null) {
            textRef = new WeakReference<>(text);
        }
    }

    public TextView getTextView() {
        long t = System.currentTimeMillis();
        WeakReference<TextView> ref = this.textRef;
        // Null both when no view was given and when the view has been garbage-collected, so
        // callers must check the result.
        var textView = ref == null ? null : ref.get();
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971375L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

}
