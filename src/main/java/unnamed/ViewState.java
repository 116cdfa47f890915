/*
 * Holds mutable state for one view: a token and name, a Listener2 callback, a ViewGroup container,
 * an int array of sizes, a counter, several boolean flags and an accumulated JSONObject. Most
 * methods read or write a single field, each inside the same clock-read pattern. mergeJson and
 * markJson do more: mergeJson adopts or combines incoming data, markJson writes a flag into it,
 * and clearJson drops it. The order of these three calls decides what getJson later returns.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewState implements AdCallback2 {

    /**
     * Stores the caller's array reference, not a copy, so later writes to that array by the caller
     * are seen through getSizes and the reverse.
     */
    public void setSizes(int[] sizes) {
        long startTime = System.currentTimeMillis();
        this.sizes = sizes;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Keeps the ViewGroup reference as given; null is accepted and later returned by getContainer
     * unchanged.
     */
    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads a flag that stays false until setReady(true) is called, since the field has no
     * initializer.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = this.ready;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * Returns null until setToken is called, so callers must handle a missing token.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String token = this.token;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return token;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setCallback(Listener2 callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return name;
    }

    /**
     * Pending, enabled and ready have no initializer and start as false; hidden and locked are set
     * to false explicitly, to the same effect.
     */
    public void setPending(boolean pending) {
        long startTime = System.currentTimeMillis();
        this.pending = pending;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isPending() {
        long startTime = System.currentTimeMillis();
        boolean result = this.pending;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setLocked(boolean locked) {
        long startTime = System.currentTimeMillis();
        this.locked = locked;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isLocked() {
        long startTime = System.currentTimeMillis();
        boolean result = this.locked;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = this.container;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    /**
     * May return null when no callback was ever set; nothing here invokes the callback.
     */
    public Listener2 getCallback() {
        long startTime = System.currentTimeMillis();
        Listener2 callback = this.callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * Returns the live stored object, not a copy, so callers that modify it change this state
     * directly; it is null before any mergeJson or markJson and after clearJson.
     */
    public JSONObject getJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = this.json;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return json;
    }

    public int[] getSizes() {
        long startTime = System.currentTimeMillis();
        int[] sizes = this.sizes;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return sizes;
    }

    /**
     * Token, name, callback and container default to null until their setters run.
     */
    private String token;
    private String name;
    private Listener2 callback;
    private boolean hidden = false;
    private ViewGroup container;
    private boolean pending;
    private boolean enabled;
    private boolean ready;
    private boolean locked = false;
    /**
     * Starts at 0 and is changed only through setCount; no method here increments it.
     */
    private int count;
    /**
     * Built up by mergeJson and markJson and dropped by clearJson.
     */
    private JSONObject json;
    /**
     * Shared with callers by reference in both directions, through setSizes and getSizes.
     */
    private int[] sizes;

    /**
     * The first call after creation or after clearJson keeps the incoming object itself; every
     * later call leaves the stored reference unchanged and hands both objects to
     * ReportUtils2.copyJson.
     */
    public void mergeJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Adopting the reference here means the caller's object and this state are the same
        // instance until clearJson runs.
        if(this.json == null) {
            this.json = json;
        } else {
            // The incoming object goes first and the stored one second; how keys are combined is
            // decided entirely by copyJson.
            ReportUtils2.copyJson(json, this.json);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns 0 if setCount was never called.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int count = this.count;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return count;
    }

    /**
     * Any int is stored as given, including negatives, with no range check.
     */
    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count = count;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Ensures a JSON object exists and then records a boolean true in it, so getJson is non-null
     * afterwards even if nothing was merged.
     */
    public void markJson() {
        long startTime = System.currentTimeMillis();
        // Creating the object lazily lets markJson run before or without mergeJson; a mergeJson
        // after this point goes through copyJson instead of replacing the object.
        if(this.json == null) {
            this.json = new JSONObject();
        }
        try {
            // The key comes from StringDecoder; calling this twice just overwrites the same entry
            // with true again.
            this.json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * After this, the next mergeJson adopts its argument instead of merging, and the next markJson
     * starts from an empty object.
     */
    public void clearJson() {
        long startTime = System.currentTimeMillis();
        this.json = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * False unless setHidden(true) was called, because the field is initialized to false.
     */
    public boolean isHidden() {
        long startTime = System.currentTimeMillis();
        boolean result = this.hidden;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Null is stored as is, which makes getToken return null again.
     */
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.token = token;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only stores the flag; nothing in this class changes any view's visibility.
     */
    public void setHidden(boolean hidden) {
        long startTime = System.currentTimeMillis();
        this.hidden = hidden;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971287L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
