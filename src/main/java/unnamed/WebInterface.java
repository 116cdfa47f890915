/*
 * Two hooks: set up with the DWebView and container, then tear down.
 */
package unnamed;

import wendu.dsbridge.DWebView;

/**
 * 注入网页的 JS 接口对象，随网页创建与销毁
 */
public interface WebInterface {

    void onCreate(DWebView webView, InjectJsContainer container);

    void onDestroy(DWebView webView);
}
