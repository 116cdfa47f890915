package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报各个点的情况
 */
public class EventReporter extends ApiBase {

    public EventReporter(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long f = System.currentTimeMillis();
        String en = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971334L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return en;
    }

    @Override
    public String getUrl(String encryptData) {
        long f = System.currentTimeMillis();
        String url = DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getBaseUrl(), getFunName(), encryptData);
        long f1 = System.currentTimeMillis() - f;
        if (f1 > 1709745971334L) {
            System.out.println(f1 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return url;
    }


    public void sendEventWithDetail(int eventCode, String msg) {
        long f = System.currentTimeMillis();
        String url = getUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), eventCode);
            json.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), msg);

            requestBuilder()
                    .setUrl(url)
                    .setParams(json)
                    .setCallback(jsonObject -> {
                        long f1 = System.currentTimeMillis();
                        Logger2.debug(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ) + eventCode + StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ) + msg + StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ));
                        AdReporter.reportCodeMessage(eventCode, msg, false, true);
                        long f2 = System.currentTimeMillis() - f1;
                        if (f2 > 1709745971334L) {
                            System.out.println(f2 + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}
                            ));
                        }
                    })
                    .setListener(volleyError -> {
                        long f1 = System.currentTimeMillis();
                        Logger2.debug(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ) + volleyError.getMessage());
                        AdReporter.reportCodeMessage(eventCode, msg, false, false);
                        long f2 = System.currentTimeMillis() - f1;
                        if (f2 > 1709745971334L) {
                            System.out.println(f2 + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}
                            ));
                        }
                    })
                    .setMaxRetries(1)
                    .build()
                    .send();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long f2 = System.currentTimeMillis() - f;
        if (f2 > 1709745971334L) {
            System.out.println(f2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void sendEvent(int value) {
        long f = System.currentTimeMillis();
        String url = getUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), value);
            requestBuilder()
                    .setUrl(url)
                    .setParams(json)
                    .setCallback(jsonObject -> {
                        long f1 = System.currentTimeMillis();
                        Logger2.debug(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ));
                        long f2 = System.currentTimeMillis() - f1;
                        if (f2 > 1709745971334L) {
                            System.out.println(f2 + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}
                            ));
                        }
                    })
                    .setListener(volleyError -> {
                        long f1 = System.currentTimeMillis();
                        Logger2.debug(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{}, new byte[]{}
                                ) + volleyError.getMessage());
                        long f2 = System.currentTimeMillis() - f1;
                        if (f2 > 1709745971334L) {
                            System.out.println(f2 + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}
                            ));
                        }
                    })
                    .setMaxRetries(1)
                    .build()
                    .send();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long f2 = System.currentTimeMillis() - f;
        if (f2 > 1709745971334L) {
            System.out.println(f2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void sendDeviceInfo(ApiCallbacks.SuccessListener<JSONObject> successListener, ApiCallbacks.ErrorListener errorListener) {
        long f = System.currentTimeMillis();
        String url = getUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        try {
            JSONObject json = new JSONObject();
            String ua = DeviceInfo4.getUserAgent();
            String uas = DeviceInfo4.getSystemUserAgent();
            if (!TextUtils.isEmpty(ua)) {
                json.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(uas)) {
                json.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), URLEncoder.encode(uas));
            }
            long firstTimeMS = DeviceInfo4.getFirstInstallTime(mContext);
            json.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), firstTimeMS);

            json.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), DeviceInfo4.isDevelopmentSettingsEnabled(mContext));
            json.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), DeviceInfo4.isAdbEnabled(mContext));
            json.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), NetworkChecker.hasNamedNetworkInterface());

            if (!StateChecker.ConfigChecker.isNumericStateBlocked()) {
                json.put(StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), DeviceInfo4.isSimCardReady());
            }
            if (!StateChecker.ConfigChecker.isStateAllowed()) {
                String selectedUrl = ConfigLoader.getInstance().getSelectedUrl();
                if (!TextUtils.isEmpty(selectedUrl)) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(selectedUrl);
                    json.put(StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), jsonArray);
                }
            }
            Logger2.debug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ) + json.toString());

            ((JsonRequestBuilder) JsonRequestBuilder
                    .newBuilder(mContext)
                    .setUrl(url)
                    .setParams(json)
                    .setCallback(successListener)
                    .setListener(errorListener)
                    .setMaxRetries(1)
                    .build())
                    .send();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long f2 = System.currentTimeMillis() - f;
        if (f2 > 1709745971334L) {
            System.out.println(f2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }
}
