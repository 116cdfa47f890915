package unnamed;

/** Told by the statistics queue worker that events are waiting, so that a flush is scheduled. */
public interface ProgressListener {
    void scheduleFlush(int reason);
}
