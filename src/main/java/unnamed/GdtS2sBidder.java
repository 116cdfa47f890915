/*
 * Builds a server-to-server bid request for one ad slot and hands the parsed reply to a
 * caller-supplied ResultCallback3. requestBid picks one of two transports from a global config
 * flag. The JSON path fills BidRequest objects, serialises them with fastjson, queues an HTTP call
 * on a single-thread executor and maps the JSON reply by hand into GDTS2SBiddingBean.Resp. The
 * protobuf path builds GDTS2SBiddingBean.Req directly and receives a typed Resp. Both read app,
 * screen, network and device-identifier data at call time, and one shared instance is reached
 * through getInstance and the nested Holder.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton bidder built on ApiBase with the application context; the protobuf path relies on the
 * inherited mContext that this construction supplies.
 */
public final class GdtS2sBidder extends ApiBase {

    /**
     * Fills a BidRequest with one video impression, the app and the device, then queues a JSON
     * call and returns at once. The callback normally runs later from the success or error lambda,
     * but a failure while building the body reaches onFail synchronously from the outer catch. ip
     * is sent only on this path.
     */
    private void bidByJson(String appId, String adId, String token, String ip,
            ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest request = new BidRequest();
        // Request id and impression id come from two separate getIdentifier calls.
        request.requestId = ReportBuilder.getIdentifier();
        BidRequest.Imp imp = new BidRequest.Imp();
        imp.impId = ReportBuilder.getIdentifier();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Imp.Video video = new BidRequest.Imp.Video();
        // The impression's video size is the app screen size read at the moment of the request.
        video.videoHeight = ScreenUtils.getAppScreenHeight();
        video.videoWidth = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = adId;
        List<BidRequest.Imp> imps = new ArrayList<>();
        imps.add(imp);
        request.imps = imps;
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        request.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo4.getUserAgent();
        // Height comes from getScreenHeight while width comes from getAppScreenWidth, the same
        // pair the protobuf path sends; parsed bids fall back to these two values for their own h
        // and w.
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Map the current network type to a connection type code
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Connection codes: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6, and any other network type 0.
        // bidByProtobuf repeats this table, so both must change together.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // The assignment inside the argument sets ifa to the raw IMEI and didMd5 to its MD5 in one
        // step, so the two fields always describe the same value.
        device.didMd5 = Md5Utils.md5(device.ifa = DeviceInfo4.getImei(AppSdk.getApplication()));
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{},
                new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // OAID is read from the SDK store and the Android id from the cached device id, both at
        // request time.
        deviceExt.oaid = AppSdk.getStore().getOaid();
        deviceExt.androidId = DeviceInfoUtils2.getCachedDeviceId(AppSdk.getApplication());
        device.deviceExt = deviceExt;
        request.device = device;
        BidRequest.SdkInfo sdkInfo = new BidRequest.SdkInfo();
        // The token becomes buyerId in the request's ext block.
        sdkInfo.buyerId = token;
        request.ext = sdkInfo;
        String url = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            // fastjson turns the POJO tree into text, which org.json re-parses because
            // BaseJsonRequest takes a JSONObject; any exception here skips the queuing and goes to
            // the catch that calls onFail.
            JSONObject body = new JSONObject(JSON.toJSONString(request));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + body.toString());
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Queued with method code 1 on the app-wide single-thread executor, so bid calls run
            // one after another; the first lambda gets the parsed JSON body, the second the
            // request error.
            SingleThreadExecutors.getInstance(AppSdk.getApplication()).addTaskToQueue(new BaseJsonRequest(1, url, body, response -> {
                long responseStartTime = System.currentTimeMillis();
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Each top-level field falls back to an empty string, so a missing key yields
                    // "" instead of null, which a protobuf builder setter would reject.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(response.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""))
                            .setBidid(response.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""))
                            .setCur(response.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""))
                            .setToken(response.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""))
                            .setNbr(response.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""));
                    // The seat-bid array is optional: if it is missing or empty, the reply still
                    // reaches onSuccess as a Resp with only the top-level fields.
                    JSONArray seatBids = response.optJSONArray(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (seatBids != null && seatBids.length() > 0) {
                        for (int seatIndex = 0; seatIndex < seatBids.length(); seatIndex++) {
                            JSONObject seatBidJson = seatBids.optJSONObject(seatIndex);
                            // Entries that are not JSON objects are skipped without error.
                            if (seatBidJson != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seatBidJson.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), ""));
                                JSONArray bids = seatBidJson.optJSONArray(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (bids != null && bids.length() > 0) {
                                    for (int bidIndex = 0; bidIndex < bids.length(); bidIndex++) {
                                        JSONObject bidJson = bids.optJSONObject(bidIndex);
                                        if (bidJson != null) {
                                            // Price is read as a string with a decoded default and
                                            // parsed with Double.parseDouble, so a non-numeric
                                            // price throws, lands in the catch below and fails the
                                            // whole reply rather than just this bid. h and w fall
                                            // back to the request's device height and width when
                                            // absent.
                                            seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                    StringDecoder.decode(new byte[]{},
                                                    new byte[]{}))))
                                                    .setLurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setNurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setId(bidJson.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), ""))
                                                    .setImpid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCid(bidJson.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), ""))
                                                    .setCrid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setBundle(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                    ""))
                                                    .setH(bidJson.optInt(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                                    request.device.height))
                                                    .setW(bidJson.optInt(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), request.device.width))
                                                    .build());
                                        }
                                    }
                                }
                                // A seat is added even when none of its bids were usable.
                                respBuilder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }
                    // onSuccess runs only after every seat and bid has been mapped, so the caller
                    // never sees a partial Resp.
                    callback.onSuccess(respBuilder.build());
                } catch (Exception parseError) {
                    // Any mapping exception becomes a failure; getMessage may be null, for example
                    // on a NullPointerException.
                    callback.onFail(parseError.getMessage());
                }
                // Measures how long the listener body took and prints to standard output only when
                // the fixed threshold is passed; it does not change what the callback receives.
                // The same check closes every method and lambda below.
                long responseElapsed = System.currentTimeMillis() - responseStartTime;
                if (responseElapsed > 1709745970960L) {
                    System.out.println(responseElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }, error -> {
                long errorStartTime = System.currentTimeMillis();
                // The message starts from a decoded default and is replaced by the error's own
                // message when an error object is present; that message itself may still be null.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    message = error.getMessage();
                }
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure reaches the caller only after the four log lines, so logging runs
                // before the callback on every error.
                callback.onFail(message);
                long errorElapsed = System.currentTimeMillis() - errorStartTime;
                if (errorElapsed > 1709745970960L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }));
        } catch (Exception e) {
            callback.onFail(e.getMessage());
        }
        // This elapsed time covers building and queuing only, not the network round trip.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to Holder, so every call returns the same bidder instance.
     */
    public static GdtS2sBidder getInstance() {
        long startTime = System.currentTimeMillis();
        GdtS2sBidder instance = Holder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Protobuf transport: same inputs as the JSON path without ip, and no hashed device id is
     * sent. Every external string goes through nullToEmpty because protobuf builder setters reject
     * null.
     */
    private void bidByProtobuf(String appId, String adId, String token,
            ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Same network-to-code table as bidByJson, written as a chained conditional.
        int connectionType = networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET ? 1
                : networkType == NetworkUtils.NetworkType.NETWORK_WIFI ? 2
                : networkType == NetworkUtils.NetworkType.NETWORK_2G ? 4
                : networkType == NetworkUtils.NetworkType.NETWORK_3G ? 5
                : networkType == NetworkUtils.NetworkType.NETWORK_4G ? 6 : 0;
        // The token goes into the request's ext as buyerId, mirroring the JSON path's SdkInfo.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(SafeStrings.nullToEmpty(token)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(SafeStrings.nullToEmpty(appId))
                .setBundle(SafeStrings.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(SafeStrings.nullToEmpty(AppUtils.getAppName()))
                .build();
        // One impression with the decoded bid-floor currency, the ad id as tag id and the app
        // screen size as video size.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{},
                new byte[]{})).setTagid(SafeStrings.nullToEmpty(adId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth()).build()).build();
        // Mirrors the JSON device fields. The message is then assembled with ext, app, one imp and
        // device, and sent with method code 1 to a URL built by buildSignedToken over the host.
        // send() returns before either listener runs.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(SafeStrings.nullToEmpty(DeviceInfo4.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(connectionType)
                .setIfa(SafeStrings.nullToEmpty(DeviceInfo4.getImei(AppSdk.getApplication())))
                .setMake(SafeStrings.nullToEmpty(Build.MANUFACTURER))
                .setModel(SafeStrings.nullToEmpty(Build.MODEL)).setOsv(SafeStrings.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(SafeStrings.nullToEmpty(AppSdk.getStore().getOaid()))
                .setAndroidId(SafeStrings.nullToEmpty(DeviceInfoUtils2.getCachedDeviceId(AppSdk.getApplication()))).build())
                .build();
        ((ProtobufRequest) ProtobufRequest.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device)
                .build())
                .setUrl(DeviceInfoUtils2.buildSignedToken(DeviceInfoUtils2.getHost(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}))).setMethod(1).setSuccessListener(resp -> {
            // Receives the reply already decoded as GDTS2SBiddingBean.Resp, with no manual field
            // mapping.
            long responseStartTime = System.currentTimeMillis();
            // The JSON text of the reply is produced only when logging is enabled, so the
            // formatting cost is skipped otherwise.
            if (AppLogger2.getEnabled()) {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + JsonFormat.printToString(resp));
            }
            // The reply is passed on as received, without checking seat bids or prices.
            callback.onSuccess(resp);
            long responseElapsed = System.currentTimeMillis() - responseStartTime;
            if (responseElapsed > 1709745970960L) {
                System.out.println(responseElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(e -> {
            long errorStartTime = System.currentTimeMillis();
            // Only the error's message text reaches the caller.
            callback.onFail(e.getMessage());
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1709745970960L) {
                System.out.println(errorElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null, so no function name is supplied to ApiBase.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void requestBid(String appId, String adId, String token, String ip,
            ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The flag is read on every call, so a config change applies to the next bid; ip is used
        // only when the JSON path is chosen.
        if (GlobalConfig.getInstance().useJsonBidding()) {
            bidByJson(appId, adId, token, ip, callback);
        } else {
            bidByProtobuf(appId, adId, token, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745970960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so that only Holder builds the bidder; the application must already be available to
     * AppSdk when that happens.
     */
    private GdtS2sBidder() {
        super(AppSdk.getApplication());
    }

    public static class Holder {
        /**
         * Created when Holder is first initialised, which the JVM does once and thread-safely, so
         * the first getInstance call constructs the bidder.
         */
        private static final GdtS2sBidder INSTANCE = new GdtS2sBidder();

        private Holder() {}

        /**
         * Returns the shared instance; the timing check around it does not alter the result.
         */
        public static GdtS2sBidder get() {
            long startTime = System.currentTimeMillis();
            GdtS2sBidder instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745970959L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
