package unnamed;

/**
 * Hears the content SDK's ad requests ({@link AdListener5}).
 */
public interface AdLoader4 {
}
