package unnamed;

import android.app.Activity;

/** What the app start hands the SDK service: the activity that the app opens as its main page. */
public class LaunchConfig {
    public Class<? extends Activity> mainActivity;
}
