package unnamed;

import android.content.Context;

/**
 * 抽象处理节点
 * 功能：封装责任链基础流程，提供通用模板方法
 */
public abstract class JumpHandler implements AdChainHandler {

    // 持有下一个处理器引用
    public AdChainHandler nextHandler;

    /**
     * 设置当前处理器的后继处理器
     *
     * @param handler 后继处理器
     */
    @Override
    public void setNextHandler(AdChainHandler handler) {

        this.nextHandler = handler; // 直接赋值后继处理器
    }

    @Override
    public AdChainHandler getNextHandler(){
        return this.nextHandler;
    }

    /**
     * 责任链调度分发入口（模板方法）
     *
     * @param jumpUrl 跳转URL
     * @return boolean 处理结果（true=已处理 false=未处理）
     */
    @Override
    public boolean dispatch(Context context, String jumpUrl) {
        // 优先尝试本地处理
        if (handleLocally(context, jumpUrl)) {
            return true;
        }

        // 本地处理失败时传递给后继处理器
        if (nextHandler != null) {
            return nextHandler.dispatch(context, jumpUrl);
        }

        // 终点处理器返回false
        return false;
    }

    /**
     * 本地处理逻辑（模板方法）
     * 子类需实现具体的URL处理逻辑
     *
     * @param jumpUrl 跳转URL
     * @return boolean 是否成功处理
     */
    public abstract boolean handleLocally(Context context, String jumpUrl);

}
