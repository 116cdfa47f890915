package unnamed;

/**
 * Posted on the event bus as an ad tracking report goes (1 sent, 2 accepted, 3 failed).
 */
public class AdStateEvent {

    public final int state;

    public AdStateEvent(int state) {
        this.state = state;
    }
}
