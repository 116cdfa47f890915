/*
 * Holds six string fields with getters and setters, plus value equality and hashing over all six.
 * Every method reads the clock before and after its work and compares the elapsed milliseconds
 * against one fixed constant. When that constant is exceeded, the method prints the elapsed value
 * followed by a suffix from StringDecoder.decode. equals, hashCode and toString read fields
 * through the getters, so each field read also runs a getter's timing check. equals and canEqual
 * cooperate so that a subclass can refuse equality.
 */
package unnamed;

public class UserProfile2 {
    /**
     * All six fields start null and stay null until their setter runs; equals, hashCode and
     * toString each accept null as an ordinary value.
     */
    private String sessionToken;
    private String userName;
    private String email;
    private String phone;
    private String region;
    private String country;

    public void setSessionToken(String sessionToken) {
        // start and end bracket only the assignment, and the difference is compared to the fixed
        // constant below. The same start/end/compare/print pattern repeats in every method of this
        // class, around whatever work that method does.
        long start = System.currentTimeMillis();
        this.sessionToken = sessionToken;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares fields in the order country, userName, region, phone, sessionToken, email, and
     * returns false at the first mismatch. Two nulls count as equal; null against non-null does
     * not. Each of the return points runs the same timing check before leaving.
     */
    @Override
    public boolean equals(final Object o) {
        long start = System.currentTimeMillis();
        // Identity returns true before any getter runs.
        if (o == this) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709745971277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false at this point.
        if (!(o instanceof UserProfile2)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709745971277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final UserProfile2 other = (UserProfile2) o;
        // canEqual is asked of the other object, not this one, so a subclass that overrides
        // canEqual can reject a plain UserProfile2 and keep equals symmetric.
        if (!other.canEqual(this)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709745971277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$country = this.getCountry();
        final Object other$country = other.getCountry();
        // The labeled block is left by break when the two values match (both null, or equals
        // true); falling through to its end means a mismatch and returns false. The next four
        // blocks follow the same shape for their fields.
        Label_0125:
        {
            if (this$country == null) {
                if (other$country == null) {
                    break Label_0125;
                }
            } else if (this$country.equals(other$country)) {
                break Label_0125;
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709745971277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        Label_0162:
        {
            if (this$userName == null) {
                if (other$userName == null) {
                    break Label_0162;
                }
            } else if (this$userName.equals(other$userName)) {
                break Label_0162;
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709745971277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        Label_0199:
        {
            if (this$region == null) {
                if (other$region == null) {
                    break Label_0199;
                }
            } else if (this$region.equals(other$region)) {
                break Label_0199;
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709745971277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        Label_0236:
        {
            if (this$phone == null) {
                if (other$phone == null) {
                    break Label_0236;
                }
            } else if (this$phone.equals(other$phone)) {
                break Label_0236;
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709745971277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$sessionToken = this.getSessionToken();
        final Object other$sessionToken = other.getSessionToken();
        Label_0273:
        {
            if (this$sessionToken == null) {
                if (other$sessionToken == null) {
                    break Label_0273;
                }
            } else if (this$sessionToken.equals(other$sessionToken)) {
                break Label_0273;
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709745971277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Email is compared last and decides the result directly, so no labeled block is needed
        // here.
        final Object this$email = this.getEmail();
        final Object other$email = other.getEmail();
        if (this$email == null) {
            if (other$email == null) {
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1709745971277L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (this$email.equals(other$email)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709745971277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reached only when exactly one email is null or the two emails differ.
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Starts at 1 and folds in each field in the same order as equals, as result * 59 + field
     * hash, with 43 for null. This means objects that are equal under equals hash alike. For
     * example, with every field null the steps give 102, 6061, 357642, 21100921 and 1244954382.
     * The last multiply then wraps in int arithmetic to 437864549.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result = 1;
        final Object $country = this.getCountry();
        result = result * 59 + (($country == null) ? 43 : $country.hashCode());
        final Object $userName = this.getUserName();
        result = result * 59 + (($userName == null) ? 43 : $userName.hashCode());
        final Object $region = this.getRegion();
        result = result * 59 + (($region == null) ? 43 : $region.hashCode());
        final Object $phone = this.getPhone();
        result = result * 59 + (($phone == null) ? 43 : $phone.hashCode());
        final Object $sessionToken = this.getSessionToken();
        result = result * 59 + (($sessionToken == null) ? 43 : $sessionToken.hashCode());
        final Object $email = this.getEmail();
        // The sixth step is kept in its own local so the timing check runs before the value is
        // returned.
        int hashCode = result * 59 + (($email == null) ? 43 : $email.hashCode());
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashCode;
    }

    /**
     * Stores the reference as given, with no check for null or empty; a later equals or hashCode
     * sees the new value at once.
     */
    public void setUserName(String userName) {
        long start = System.currentTimeMillis();
        this.userName = userName;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field is copied to a local first, so the value returned is the one read before the
     * timing check.
     */
    public String getUserName() {
        long start = System.currentTimeMillis();
        final String userName = this.userName;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userName;
    }

    public String getPhone() {
        long start = System.currentTimeMillis();
        final String phone = this.phone;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return phone;
    }

    public String getCountry() {
        long start = System.currentTimeMillis();
        final String country = this.country;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }

    public void setRegion(String region) {
        long start = System.currentTimeMillis();
        this.region = region;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * sessionToken takes part in equals, hashCode and toString like the other fields, so its value
     * appears in toString output.
     */
    public String getSessionToken() {
        long start = System.currentTimeMillis();
        final String sessionToken = this.sessionToken;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionToken;
    }

    /**
     * Changing country after this object has been placed in a hash-based collection changes
     * hashCode, so lookups by the old hash no longer find it; the same holds for every setter.
     */
    public void setCountry(String country) {
        long start = System.currentTimeMillis();
        this.country = country;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEmail(String email) {
        long start = System.currentTimeMillis();
        this.email = email;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEmail() {
        long start = System.currentTimeMillis();
        final String email = this.email;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return email;
    }

    /**
     * Like the other setters, this accepts any string, including null, without validation.
     */
    public void setPhone(String phone) {
        long start = System.currentTimeMillis();
        this.phone = phone;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for any UserProfile2 or subclass instance and false for null; equals calls it on the
     * other side of the comparison.
     */
    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof UserProfile2;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getRegion() {
        long start = System.currentTimeMillis();
        final String region = this.region;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Joins the fields in the same order as equals, each preceded by a string from
        // StringDecoder.decode, with one more such string at the end. String concatenation renders
        // a null field as the text null instead of throwing.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCountry()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUserName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRegion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPhone()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSessionToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEmail()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // This timing covers the whole concatenation, including all six getter calls, each of
        // which also ran its own check.
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709745971277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
