/*
 * Plain record of four public string fields, all null until assigned.
 */
package unnamed;

/**
 * 上报的错误记录：出错的内容、位置与说明
 */
public class ErrorInfo {

    public String key;
    public String tag;
    public String content;
    public String message;
}
