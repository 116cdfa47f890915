/*
 * Declares a content-handling interface combining AppEnvironment and ContentCallback, with a
 * nested implementation whose loadContent logs one message and measures how long that logging
 * took.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentHandler extends AppEnvironment, ContentCallback {
  /**
   * 为内容处理接口增加耗时打印
   */
  final class TimedContentHandler extends AppEnvironment.BuildInfo implements ContentHandler {

    @Override
    public void loadContent(Activity activity, RequestConfig requestConfig,
        ContentConfig contentConfig) {
      long start = System.currentTimeMillis();

      Logger.logErrorRecorded(StringDecoder.decode(new byte[]{},
          new byte[]{}));

      long cost = (System.currentTimeMillis() - start);

      // The duration is printed only above this fixed threshold; otherwise loadContent finishes
      // without output.
      if (cost > 1709745976688L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{},
            new byte[]{}));
      }
    }
  }
}
