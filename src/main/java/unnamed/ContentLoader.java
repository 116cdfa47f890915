/*
 * Defines a loader that fetches content for an ad slot id, reports the outcome through a
 * ContentLoadListener2, and creates a Fragment for that slot, with its type and teardown coming
 * from TypedContent. The nested NoOpContentLoader is an inert implementation that answers every
 * call without loading anything.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容加载器 最终返回Fragment类型
 */
public interface ContentLoader extends TypedContent {
    /**
     * Returns nothing, so the outcome for the slot is delivered only through the listener.
     */
    void loadContent(String adSlotId, ContentLoadListener2 adLoadListener);

    Fragment createFragment(String adSlotId);

    /**
     * Reports UNKNOWN as its type, never calls the listener, returns a blank Fragment and does
     * nothing on destroy.
     */
    final class NoOpContentLoader implements ContentLoader {
        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            ContentType result = ContentType.UNKNOWN;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745976683L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * A caller waiting on the listener gets no callback at all from this loader.
         */
        @Override
        public void loadContent(String adSlotId, ContentLoadListener2 adLoadListener) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745976683L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment createFragment(String adSlotId) {
            long startTime = System.currentTimeMillis();
            // A new empty Fragment is built on every call, so no instance is shared between slots.
            Fragment result = new Fragment();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745976683L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public void onDestroy() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709745976683L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
