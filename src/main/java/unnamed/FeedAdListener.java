package unnamed;

/**
 * Hears a feed ad that a web page asked for ({@link FeedAdComponent}).
 */
public abstract class FeedAdListener extends AdListener4 {
}
