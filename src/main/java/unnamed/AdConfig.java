/*
 * Holds the settings of one ad source as plain mutable state: its AdSourceType, eCPM, priority,
 * unit and placement ids, source name, SDK version, label and two on/off flags. Each accessor only
 * reads or writes its one field inside the same timing check. A value set through a setter comes
 * back unchanged from the matching getter, and no method checks or converts its input. StatusCode
 * groups three integer status constants alongside these settings.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfig {

    /**
     * Null until setAdSourceType is called; getAdSourceType returns whatever was stored, null
     * included.
     */
    private AdSourceType adSourceType;
    
    /**
     * Defaults to 0.0 when setEcpm is never called; no range is enforced, so negative or NaN
     * values are kept as given.
     */
    private double ecpm;
    
    /**
     * Defaults to 0 and accepts any int, negative values included.
     */
    private int priority;

    /**
     * This and the other String fields start as null and stay null until their setters run; the
     * getters return the stored reference as is, empty strings included.
     */
    private String adUnitId;

    private String placementId;

    private String sourceName;

    private String sdkVersion;

    private String label;

    private int retryCount = 0;

    /**
     * Boxed, so it has a third state: it stays null until setEnabled is called, getEnabled then
     * returns null, and a caller unboxing that result into a boolean gets a NullPointerException.
     */
    private Boolean enabled;

    /**
     * Unlike enabled, this is a primitive that starts true, so isActive reports true for a fresh
     * instance until setActive(false) is called.
     */
    private boolean active = true;

    public void setAdSourceType(AdSourceType adSourceType) {

        
        // Start of the timing wrapper repeated in every accessor: wall-clock time is read before
        // and after the single field access. The difference is printed with a decoded suffix only
        // when it exceeds the fixed threshold, and the field access does not depend on the
        // outcome.
        long lu_st = System.currentTimeMillis();
        
        this.adSourceType = adSourceType;
                
        long lu_et = System.currentTimeMillis();
        // Both readings are wall-clock milliseconds, so a system clock change between the two
        // reads also changes the difference being tested.
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        

    }

    public Boolean getEnabled() {

        
        long lu_st = System.currentTimeMillis();
        
        // The field is copied to a local first so the timing check can run after the read and
        // before the return.
        Boolean result = enabled;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    public void setActive(boolean active) {

        
        long lu_st = System.currentTimeMillis();
        
        // Only this flag changes; enabled is stored separately and is neither read nor updated
        // here.
        this.active = active;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        

    }

    public void setAdUnitId(String adUnitId) {

        
        long lu_st = System.currentTimeMillis();
        
        this.adUnitId = adUnitId;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        

    }

    public double getEcpm() {

        
        long lu_st = System.currentTimeMillis();
        
        double result = ecpm;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    public void setEcpm(double ecpm) {

        
        long lu_st = System.currentTimeMillis();
        
        this.ecpm = ecpm;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        

    }

    public String getSourceName() {

        
        long lu_st = System.currentTimeMillis();
        
        String result = sourceName;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    public String getSdkVersion() {

        
        long lu_st = System.currentTimeMillis();
        
        String result = sdkVersion;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    public void setPriority(int priority) {

        
        long lu_st = System.currentTimeMillis();
        
        this.priority = priority;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        

    }

    public AdSourceType getAdSourceType() {

        
        long lu_st = System.currentTimeMillis();
        
        AdSourceType result = adSourceType;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    public void setSourceName(String sourceName) {

        
        long lu_st = System.currentTimeMillis();
        
        this.sourceName = sourceName;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        

    }

    public void setPlacementId(String placementId) {

        
        long lu_st = System.currentTimeMillis();
        
        this.placementId = placementId;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        

    }

    public boolean isActive() {

        
        long lu_st = System.currentTimeMillis();
        
        boolean result = active;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    public void setEnabled(Boolean enabled) {

        
        long lu_st = System.currentTimeMillis();
        
        // Passing null puts enabled back into its unset state.
        this.enabled = enabled;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        

    }

    public int getPriority() {

        
        long lu_st = System.currentTimeMillis();
        
        int result = priority;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    public String getPlacementId() {

        
        long lu_st = System.currentTimeMillis();
        
        String result = placementId;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    public String getAdUnitId() {

        
        long lu_st = System.currentTimeMillis();
        
        String result = adUnitId;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    public void setSdkVersion(String sdkVersion) {

        
        long lu_st = System.currentTimeMillis();
        
        this.sdkVersion = sdkVersion;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        

    }

    public String getLabel() {

        
        long lu_st = System.currentTimeMillis();
        
        String result = label;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    public void setLabel(String label) {

        
        long lu_st = System.currentTimeMillis();
        
        this.label = label;
                
        long lu_et = System.currentTimeMillis();
        if ((lu_et - lu_st) > 1709745971083L) {
            System.out.println((lu_et - lu_st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        

    }

    /**
     * Status values as interface constants: STATUS_LOADED is 1, STATUS_ERROR is -1 and STATUS_IDLE
     * is 0. As compile-time constants they are inlined into the code that uses them, so changing
     * one requires recompiling every user.
     */
    public interface StatusCode {
        int STATUS_LOADED = 1;

        int STATUS_ERROR = -1;

        int STATUS_IDLE = 0;
    }

}
