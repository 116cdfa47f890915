package unnamed;

/**
 * How a page wants a native ad drawn: the style number that picks the view ({@link AdViewFactory}).
 */
public class AdViewParams {

    private int style;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
