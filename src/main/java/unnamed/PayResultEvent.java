package unnamed;

/** EventBus event: the result of a WeChat payment. */
public class PayResultEvent {
    public int code;
    public String message;
}
