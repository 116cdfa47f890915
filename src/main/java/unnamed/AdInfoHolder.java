package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * What a loaded ad tells of itself (source, position, price), as an ad controller hands it to pages,
 * and as ecpm records are kept and uploaded.
 */
public class AdInfoHolder {

    private String sdkKey;
    private String slotId;
    private String cached;
    private long loadTime;
    private String label;
    private AInfoAdSourceType adSourceType;
    private String source;
    private String positionId;
    private String adId;
    private int adType;
    private double ecpm;

    public String getSdkKey() {
        return sdkKey;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String isCached() {
        return cached;
    }

    public void setCached(String cached) {
        this.cached = cached;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public AInfoAdSourceType getAdSourceType() {
        return adSourceType;
    }

    public void setAdSourceType(AInfoAdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }

    public AInfoAdSourceType getSourceType() {
        return adSourceType;
    }

    /** The loaded ad's information: present once an ad has loaded. */
    public Object getAdInfo() {
        return adSourceType;
    }

    public String getSource() {
        return source != null ? source : sdkKey;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPositionId() {
        return positionId != null ? positionId : slotId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /** The price as text, or null when the ad tells none. */
    public String getPriceText() {
        Double price = getPrice();
        return price == null ? null : String.valueOf(price);
    }

    /** The price set for the ad, else the one its label tells, else null. */
    public Double getPrice() {
        if (ecpm > 0) {
            return ecpm;
        }
        if (TextUtils.isEmpty(label)) {
            return null;
        }
        try {
            return Double.parseDouble(label);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public double getEcpm() {
        Double price = getPrice();
        return price == null ? 0 : price;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double ecpm() {
        return getEcpm();
    }
}
