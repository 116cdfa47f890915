package unnamed;

/**
 * The look that a content page asks for (the content settings give none by default).
 */
public interface ConfigLoader2 {
}
