/*
 * Passes each accept call on to the wrapped JsonHandler, answering false when none was given; it
 * also times the call and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 转发处理器
 */
public class ForwardingHandler implements JsonHandler {
    private final JsonHandler h;
    public ForwardingHandler(JsonHandler h) {
        this.h = h;
    }
    @Override
    public boolean accept(String message, JSONObject data) {
        long t_b = System.currentTimeMillis();
        try {
            // Short-circuit evaluation means a null delegate yields false without any call being
            // made.
            return h != null && h.accept(message, data);
        } finally {
            long t_a = System.currentTimeMillis();
            if (t_a - t_b > 1709745971600L) {
                System.out.println((t_a - t_b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
