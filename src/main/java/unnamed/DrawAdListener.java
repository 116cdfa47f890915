package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

/**
 * Hears the ads inside a draw page; the page shows them itself, so every event is left to the SDK.
 */
public class DrawAdListener extends IDPAdListener {
}
