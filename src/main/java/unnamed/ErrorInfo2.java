/*
 * Plain record holding an error code as a string and its message.
 */
package unnamed;

/**
 * 上报的错误记录：错误码与说明
 */
public class ErrorInfo2 {

    public String code;
    public String message;
}
