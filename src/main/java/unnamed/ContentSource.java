package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * A content page that shows a Baidu content view and can ask it for more content.
 */
public interface ContentSource {

    CpuAdView getContentView();

    void requestData();
}
