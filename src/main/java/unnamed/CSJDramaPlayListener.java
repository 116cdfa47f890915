/*
 * Adds a single callback for the close action to DramaPlayListener.
 */
package unnamed;

public interface CSJDramaPlayListener extends DramaPlayListener {

    void closeOnClick();
}
