package unnamed;

/**
 * 网页持有者的回调
 */
public interface WebCallback {
}
