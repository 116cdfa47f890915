/*
 * Holds an integer code and a text label, set through the two-argument constructor or the setters
 * and read back through the getters or toString. Every accessor also times itself and prints the
 * elapsed milliseconds with a decoded message only when that time exceeds the fixed threshold.
 * This timing never changes the value returned or stored.
 */
package unnamed;

public class StatusInfo
{
    /**
     * Stays 0 when the object is built with the no-argument constructor and setCode is not called.
     */
    private int code;
    /**
     * Stays null after the no-argument constructor; string concatenation in toString then renders
     * it as the text null.
     */
    private String label;
    
    public String getLabel() {
        final long start = System.currentTimeMillis();
        final String label = this.label;
        final long threshold = 1709745971295L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return label;
    }
    
    public void setLabel(final String label) {
        final long start = System.currentTimeMillis();
        this.label = label;
        final long threshold = 1709745971295L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    public void setCode(final int code) {
        final long start = System.currentTimeMillis();
        this.code = code;
        final long threshold = 1709745971295L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    public int getCode() {
        final long start = System.currentTimeMillis();
        final int code = this.code;
        final long threshold = 1709745971295L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return code;
    }
    
    @Override
    public String toString() {
        final long start = System.currentTimeMillis();
        final String prefix = StringDecoder.decode(new byte[0], new byte[0]);
        final int code = this.code;
        final String separator = StringDecoder.decode(new byte[0], new byte[0]);
        final String label = this.label;
        // For code 7 and label ok, the result is the decoded prefix, then 7, the decoded
        // separator, ok, and finally this closing quote and brace.
        final String suffix = "'}";
        final long threshold = 1709745971295L;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return prefix + code + separator + label + suffix;
    }
    
    public StatusInfo() {
    }
    
    public StatusInfo(final int code, final String label) {
        this.code = code;
        this.label = label;
    }
}
