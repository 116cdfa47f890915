package unnamed;

import android.view.ViewGroup;

/**
 * Where and how a loaded ad is to be shown: its container and its view settings ({@link ViewState}).
 */
public interface AdCallback2 {

    ViewGroup getContainer();

    String getToken();

    int[] getSizes();

    int getCount();

    /** The name of the show, for the show-time log. */
    String getName();
}
