/*
 * Holds a mutable pair of an int code and a typed payload. The getters and setters read and write
 * the public fields directly, and nothing synchronizes those accesses.
 */
package unnamed;

public class KeyValueHolder<T> {
    public int code;
    public T payload;

    /**
     * Leaves code at 0 and payload null until the setters or the fields are used.
     */
    public KeyValueHolder() {
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int code = this.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971793L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971793L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(T payload) {
        long startTime = System.currentTimeMillis();
        this.payload = payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971793L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getPayload() {
        long startTime = System.currentTimeMillis();
        T payload = this.payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971793L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    /**
     * Delegates with a null payload; the cast to T only selects the two-argument constructor.
     */
    public KeyValueHolder(int code) {
        this(code, (T) null);
    }

    /**
     * Stores both values as given, so a null payload is allowed and no check is made on code.
     */
    public KeyValueHolder(int code, T payload) {
        this.code = code;
        this.payload = payload;
    }
}
