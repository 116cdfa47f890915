/*
 * Holds a device's identifiers, a weight and a timestamp as a mutable value object with plain
 * getters and setters over five private fields. equals and hashCode both read every field through
 * the getters, so two DeviceInfo2 instances that agree on all five fields compare equal and share
 * a hash code. equals first asks the other object's canEqual whether it accepts this one before it
 * compares any field. toString joins the fields in a fixed order: deviceId, imei, weight, oaid,
 * timestamp.
 */
package unnamed;

public class DeviceInfo2 {
    /**
     * Compared exactly in equals and folded into hashCode by XORing its upper and lower 32 bits.
     */
    private long timestamp;
    private String imei;
    private String oaid;
    /**
     * Compared with Double.compare in equals, so its bit pattern matters: two NaN weights are
     * equal, while 0.0 and -0.0 are not.
     */
    private double weight;
    private String deviceId;

    /**
     * Stores the value as given, null included; equals and hashCode treat a null imei as a value
     * of its own.
     */
    public void setImei(String imei) {
        long startTime = System.currentTimeMillis();
        this.imei = imei;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709745971296L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof DeviceInfo2)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709745971296L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        DeviceInfo2 other = (DeviceInfo2) o;
        // The other object is asked, not this one, so a subclass that overrides canEqual to reject
        // plain DeviceInfo2 objects still gets false from both sides and equals stays symmetric.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709745971296L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare agrees with the doubleToLongBits value used in hashCode, so equal weights
        // always produce equal hash contributions, where == would make NaN unequal to itself.
        if (Double.compare(getWeight(), other.getWeight()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709745971296L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709745971296L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisDeviceId = getDeviceId();
        String otherDeviceId = other.getDeviceId();
        // Null-safe test: two null deviceIds count as equal, and a null against a non-null value
        // counts as a mismatch; imei and oaid below use the same pattern.
        if (thisDeviceId == null ? otherDeviceId != null : !thisDeviceId.equals(otherDeviceId)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709745971296L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisImei = getImei();
        String otherImei = other.getImei();
        if (thisImei == null ? otherImei != null : !thisImei.equals(otherImei)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709745971296L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisOaid = getOaid();
        String otherOaid = other.getOaid();
        if (thisOaid == null ? otherOaid != null : !thisOaid.equals(otherOaid)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709745971296L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        long weightBits = Double.doubleToLongBits(getWeight());
        long timestampBits = getTimestamp();
        // Folds the 64-bit weight to an int by XORing its halves, then starts the chain; a weight
        // of 0.0 has bits 0, giving (0 + 59) * 59 = 3481.
        int result = ((int) ((weightBits >>> 32) ^ weightBits) + 59) * 59;
        // The timestamp is folded the same way but added without another multiply; with timestamp
        // 0 the result stays 3481.
        result = result + (int) ((timestampBits >>> 32) ^ timestampBits);
        String deviceId = getDeviceId();
        // A null field contributes 43: continuing the example with a null deviceId gives 3481 * 59
        // + 43 = 205422.
        int deviceIdResult = result * 59 + (deviceId == null ? 43 : deviceId.hashCode());
        String imei = getImei();
        int imeiResult = deviceIdResult * 59 + (imei == null ? 43 : imei.hashCode());
        String oaid = getOaid();
        // Same null rule as deviceId and imei, written with the test reversed.
        int oaidResult = imeiResult * 59 + (oaid != null ? oaid.hashCode() : 43);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaidResult;
    }

    /**
     * Plain field write; a new timestamp changes both equality and the hash code, so an instance
     * already used as a HashMap key or HashSet element should not be changed this way.
     */
    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getImei() {
        long startTime = System.currentTimeMillis();
        String result = this.imei;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getWeight() {
        long startTime = System.currentTimeMillis();
        double result = this.weight;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = this.timestamp;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getOaid() {
        long startTime = System.currentTimeMillis();
        String result = this.oaid;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setOaid(String oaid) {
        long startTime = System.currentTimeMillis();
        this.oaid = oaid;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String result = this.deviceId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setDeviceId(String deviceId) {
        long startTime = System.currentTimeMillis();
        this.deviceId = deviceId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for any DeviceInfo2, including subclasses, and false for null, since instanceof rejects
     * null; a subclass that adds fields to equality can override it to refuse plain DeviceInfo2
     * objects.
     */
    public boolean canEqual(Object o) {
        long startTime = System.currentTimeMillis();
        boolean result = o instanceof DeviceInfo2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setWeight(double weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971295L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Builds the text by concatenation, so null fields print as "null" and the weight prints
        // in Double.toString form.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getDeviceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getImei() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOaid() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709745971296L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
