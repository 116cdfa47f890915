package unnamed

/** 首页 B 版的剧单视图与首页视图是同一接口 */
typealias DramaListView = DramaHomeView

/** 主 Presenter 以“红包弹窗”之名持有主页面 */
typealias RedPocketDialog = DramaMainView
