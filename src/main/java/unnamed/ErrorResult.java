/*
 * Holds an integer error code and a message taken from a network failure. fromVolleyError copies
 * the code and message out of a YGServerError and gives every other VolleyError, including null,
 * the code -1 with an empty message. The setters let callers replace either value afterwards.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorResult {
    /**
     * Set to -1 by fromVolleyError when the error was not a YGServerError.
     */
    private int errorCode;
    private String message;

    public ErrorResult(int errorCode, String message) {
        super();
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * The instanceof test is false for null, so a null argument falls into the else branch and
     * yields the -1 result rather than throwing.
     */
    public static ErrorResult fromVolleyError(VolleyError e) {
        long startTime = System.currentTimeMillis();
        if (e instanceof YGServerError) {

            // The code comes from the YGServerError cast. The message comes from getMessage, which
            // may be null, and is stored as is.
            ErrorResult result = new ErrorResult(((YGServerError) e).getErrorCode(),
                    e.getMessage());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971820L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return result;

        } else {

            // Fallback for any non-server error: code -1 with an empty message, so the result's
            // message is not null here.
            ErrorResult result = new ErrorResult(-1, "");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709745971820L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return result;

        }

    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * The only read access to errorCode; it returns the stored code unchanged, such as -1 for
     * results built from a non-server error.
     */
    public int getErrorCode2() {
        long startTime = System.currentTimeMillis();
        int result = errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String result = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709745971820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

}
