/*
 * Four mutable string slots carried by a content page jump; all start as null.
 */
package unnamed;

/**
 * 内容页跳转带的参数
 */
public class ContentPayload {

    public String firstExtra;
    public String secondExtra;
    public String thirdExtra;
    public String fourthExtra;
}
