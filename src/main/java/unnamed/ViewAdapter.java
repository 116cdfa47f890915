/*
 * An abstract NativeAdData that hands the response and callback to its parent unchanged and
 * overrides measureView with a body that measures nothing, so subclasses inherit a no-op sizing
 * step.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewAdapter<T> extends NativeAdData<T> {
    /**
     * The callback may be null, as its annotation allows.
     */
    public ViewAdapter(T response, @Nullable AdListener callback) {
        super(response, callback);
    }

    @Override
    public void measureView(@NonNull ViewGroup adContainer, @NonNull View mediaView) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709745971186L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
