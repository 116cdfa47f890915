/*
 * All three lifecycle hooks default to doing nothing, so a presenter overrides only what it needs.
 */
package unnamed;

/**
 * 页面的 Presenter：随页面恢复、暂停和销毁
 */
public interface BasePresenter {

    default void resume() {
    }

    default void pause() {
    }

    default void destroy() {
    }
}
