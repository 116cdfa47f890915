/*
 * Target to open, given as a route path or a web url.
 */
package unnamed;

/**
 * 主页面要打开的内容：路由路径或网页地址
 */
public class RouteInfo {

    public String path;
    public String url;
}
