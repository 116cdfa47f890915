package unnamed;

/** EventBus event posted by the web view helper: a type and its value. */
public class WebEvent {
    public final int type;
    public final String value;

    public WebEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
