/*
 * Builds DebugModelItem objects: create asks the subclass's newModelItem for a fresh item,
 * attaches the same setting t to it and returns it, with the same elapsed-time print check used
 * elsewhere.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem create(T t) {
        long now = System.currentTimeMillis();
        DebugModelItem<T> debugModelItem = newModelItem(t);
        debugModelItem.setIDebugModelItemSetting(t);
        long now2 = System.currentTimeMillis();
        if (now2 - now > 1709745972237L) {
            System.out.println((now2 - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelItem;
    }

    public abstract DebugModelItem<T> newModelItem(T t);

}
