package unnamed;

/**
 * An image binder that draws a native ad's pictures at the view's aspect ratio ({@link AdViewBinder}).
 */
public abstract class AdImageBinderBase extends AspectRatioBase {

    @Override
    public abstract void display(NativeAdData<?> data);
}
