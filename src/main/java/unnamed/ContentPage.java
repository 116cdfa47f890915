package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * getType and onDestroy come from TypedContent, as the nested class's overrides show.
 */
public interface ContentPage extends TypedContent {

  void setContentListener(ContentListener listener);

  /**
   * Callers receive the page's UI through this method.
   */
  Fragment getFragment();

  void setUserVisibleHint(boolean isUserVisible);

  /**
   * 默认实现
   */
  final class DefaultContentPage implements ContentPage {

    /**
     * Always reports UNKNOWN, whatever the page holds.
     */
    @Override
    public ContentType getType() {
      final long startTime = System.currentTimeMillis();
      final ContentType contentType = ContentType.UNKNOWN;
      final long endTime = System.currentTimeMillis();
      final long duration = endTime - startTime;
      if (duration > 1709745976700L) {
        System.out.println(
            duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return contentType;
    }

    /**
     * The listener is dropped, so nothing is ever notified by this page.
     */
    @Override
    public void setContentListener(ContentListener listener) {
      final long startTime2 = System.currentTimeMillis();
      final long endTime2 = System.currentTimeMillis();
      final long duration2 = endTime2 - startTime2;
      if (duration2 > 1709745976700L) {
        System.out.println(
            duration2
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      }

    /**
     * Creates a new empty Fragment on every call, so two calls never return the same instance. A
     * caller should keep the one it adds.
     */
    @Override
    public Fragment getFragment() {
      final long startTime3 = System.currentTimeMillis();
      final Fragment fragment = new Fragment();
      final long endTime3 = System.currentTimeMillis();
      final long duration3 = endTime3 - startTime3;
      if (duration3 > 1709745976700L) {
        System.out.println(
            duration3
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return fragment;
    }

    /**
     * Nothing to release, since the class holds no state.
     */
    @Override
    public void onDestroy() {
      final long startTime4 = System.currentTimeMillis();
      final long endTime4 = System.currentTimeMillis();
      final long duration4 = endTime4 - startTime4;
      if (duration4 > 1709745976700L) {
        System.out.println(
            duration4
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      }

    /**
     * Visibility changes are ignored.
     */
    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
      final long startTime5 = System.currentTimeMillis();
      final long endTime5 = System.currentTimeMillis();
      final long duration5 = endTime5 - startTime5;
      if (duration5 > 1709745976700L) {
        System.out.println(
            duration5
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      }
  }
}
