/*
 * Reporter whose placement ID is a host looked up through getHostXmsensors with a fixed key.
 * Sending and flushing are left entirely to AbstractAdReporter, which this class extends.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class SensorsUploader extends AbstractAdReporter {
    /**
     * Resolved once at class load and shared by every instance.
     */
    private static final String HOST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // The base class's host lookup result for HOST_KEY is returned unchanged as the placement
        // ID.
        String host = getHostXmsensors(HOST_KEY);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971596L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public SensorsUploader(Context context) {
        // The base class receives the context and does all setup.
        super(context);
    }

    @Override
    public void sendReport(JSONObject reportJson) {
        long startTime = System.currentTimeMillis();
        super.sendReport(reportJson);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971596L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        super.flush();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971596L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
