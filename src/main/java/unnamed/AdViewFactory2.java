package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds the view for a native ad in the style that a request's view parameters ask for.
 */
public class AdViewFactory2 {

    private final Context context;
    private final ViewGroup container;
    private final AdViewParams params;

    public AdViewFactory2(Context context, ViewGroup container, AdViewParams params) {
        this.context = context;
        this.container = container;
        this.params = params;
    }

    public AdView2 create() {
        return AdViewFactory.createAdStyle(params.getStyle(), context, container, null);
    }
}
