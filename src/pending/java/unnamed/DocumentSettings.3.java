package unnamed;

import java.util.List;

import org.json.JSONObject;

public class DocumentSettings extends AdStateBase {
    public static final int MAX_ATTEMPTS = 3;

    private String adPosNameKey;


    private String adPosId;
    private String channelName;
    private String account;
    private List<String> headers;
    private String crowdAlias;
    private JSONObject payload;

    private long baseTime;
    private String cacheKey2;
    private double marginRatio = -1;
    private long startUptime;
    private long deadline2;

    private String content;
    private Boolean cachedFlag = null;

    public void setAccount(String account) {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 11;
        this.account = account;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setItems(List<String> items) {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 11;
        this.headers = items;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTitle2() {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 12;
        String r = crowdAlias;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setPayload(JSONObject payload) {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 11;
        this.payload = payload;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setChannelName(String channelName) {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 12;
        this.channelName = channelName;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEndpoint(String adPosId) {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 11;
        this.adPosId = adPosId;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getKey2() {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 13;
        String r = cacheKey2;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public long getDuration() {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 13;
        long r = baseTime;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * startUptime 과 deadline2 의 차이 (밀리초)
     * @return 0 이상의 차이값, deadline2 가 설정되지 않은 경우 0 반환
     */
    public long getRemainingTime() {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 13;
        if (deadline2 <= 0) {
            long _e = System.currentTimeMillis();
            if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        long r = Math.max(0, startUptime - deadline2);
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public Boolean getFlag() {
        long _s = System.currentTimeMillis();
        long _d = 1709745971284L - 12;
        Boolean r = cachedFlag;
        long _e = System.currentTimeMillis();
        if ((_e - _s) > _d) System.out.println((_e - _s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

}
