/*
 * Implements every ContentListener callback as a no-op. A caller can pass it wherever a listener
 * is required without handling any content events, or subclass it and override only the callbacks
 * it needs. Each method only measures its own elapsed time around an empty body, and the placement
 * ID getter returns an empty string.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * 空内容监听器
 * 提供内容监听器接口的空实现
 */
public class EmptyContentListener implements ContentListener {

    /**
     * 内容加载失败回调
     * 空实现
     *
     * @param contentAdType 广告类型
     * @param errMsg 错误信息
     */
    @Override
    public void onContentFailed(ContentAdType contentAdType, String errMsg) {
        // Failure type and message are discarded, so a caller relying on this listener keeps no
        // record of load failures.
        long startTime = System.currentTimeMillis();
        // 不执行任何操作
        long endTime = System.currentTimeMillis();
        // The timing guard prints only when elapsed milliseconds exceed this fixed constant; the
        // same pattern repeats in every method below.
        if ((endTime - startTime) > 1709745976697L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内容关闭回调
     * 空实现
     */
    @Override
    public void onContentClosed() {
        // Close events are ignored, so nothing is released or reset when content closes.
        long startTime = System.currentTimeMillis();
        // 不执行任何操作
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745976697L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内容显示回调
     * 空实现
     *
     * @param contentAdType 广告类型
     */
    @Override
    public void onContentShown(ContentAdType contentAdType) {
        long startTime = System.currentTimeMillis();
        // 不执行任何操作
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745976697L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内容点击回调
     * 空实现
     *
     * @param contentAdType 广告类型
     */
    @Override
    public void onContentClicked(ContentAdType contentAdType) {
        // Clicks are neither counted nor forwarded.
        long startTime = System.currentTimeMillis();
        // 不执行任何操作
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745976697L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内容奖励回调
     * 空实现
     *
     * @param contentAdType 广告类型
     */
    @Override
    public void onContentRewarded(ContentAdType contentAdType) {
        // Rewards are dropped, so a caller using this listener grants nothing on reward.
        long startTime = System.currentTimeMillis();
        // 不执行任何操作
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745976697L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位ID
     * 默认返回空字符串
     *
     * @return 广告位ID
     */
    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // Returns an empty string rather than null, so callers can use the result without a null
        // check; it identifies no placement.
        String result = "";
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745976697L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 内容加载完成回调
     * 空实现
     */
    @Override
    public void onLoaded() {
        // Load completion is not signalled onward.
        long startTime = System.currentTimeMillis();
        // 不执行任何操作
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745976697L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内容加载错误回调
     * 空实现
     *
     * @param msg 错误信息
     */
    @Override
    public void onLoadedError(String msg) {
        // The error message is ignored, like the one passed to onContentFailed.
        long startTime = System.currentTimeMillis();
        // 不执行任何操作
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709745976697L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
