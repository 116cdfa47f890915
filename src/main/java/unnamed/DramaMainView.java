/*
 * Operations a main page implements: the new-user red packet dialog with its two loading views and
 * an open timer that can be started, paused and resumed, plus the award result, the buy page, tab
 * pages, tips and the floating window.
 */
package unnamed;

import java.util.List;

/**
 * 主页面：新用户红包流程、标签页与浮窗
 */
public interface DramaMainView {

    void dismissNewUserRedPocketLoadingView();

    void dismissNewUserRedPocketLoadingView2();

    void goToInnerBuyPage(boolean isNewUser);

    boolean newUserRedPocketDialogIsDismiss();

    void pauseNewUserRedPocketDialogOpenTimber();

    void receiveAward(boolean success, ReceiveAwardBean award);

    void resumeNewUserRedPocketDialogOpenTimber();

    void showFloatWindow();

    void showNewUserRedPocketDialog(boolean enableOpenTimber);

    void showNewUserRedPocketLoadingView();

    void showNewUserRedPocketLoadingView2();

    void showNewUserTip(boolean show);

    void showNewUserUnLockSuccessTip();

    void showTabPage(List<FragmentState> mainTabs);

    void startNewUserRedPocketDialogOpenTimber();
}
