package unnamed;

/**
 * The listener that a video content request ({@link RequestConfig}) carries: it hears why the
 * content could not be loaded.
 */
public interface RequestBody extends LoadErrorListener {
}
