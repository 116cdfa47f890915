package unnamed;

import android.content.Context;

public interface ApplicationProvider extends AdBase {

    void onAttach(Context baseContext);
}
