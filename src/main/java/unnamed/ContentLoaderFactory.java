package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容加载器工厂接口
 * 定义创建内容加载器和获取内容信息的方法
 */
public interface ContentLoaderFactory extends AppEnvironment, ContentInfoProvider {

    /**
     * 创建内容加载器
     *
     * @param context 上下文
     * @param settings 广告配置
     * @param config 内容配置
     * @return 内容加载器实例
     */
    ContentLoader createLoader(Context context, AdConfig5 settings, ContentConfig config);

    /**
     * 默认内容加载器工厂实现
     */
    final class DefaultLoaderFactory extends AppEnvironment.BuildInfo implements ContentLoaderFactory {

        /**
         * 创建内容加载器
         * 默认实现返回无操作加载器
         *
         * @param context 上下文
         * @param settings 广告配置
         * @param config 内容配置
         * @return 内容加载器实例
         */
        @Override
        public ContentLoader createLoader(Context context, AdConfig5 settings, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            ContentLoader.NoOpContentLoader result = new ContentLoader.NoOpContentLoader();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709745976687L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 加载内容信息
         * 默认实现记录错误日志
         *
         * @param context 上下文
         * @param settings 广告配置
         * @param config 内容配置
         */
        @Override
        public void loadInfo(Context context, AdConfig5 settings, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            Logger.logErrorRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709745976687L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
