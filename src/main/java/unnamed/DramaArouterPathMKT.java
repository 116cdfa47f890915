/*
 * Holds one constant path segment, computed once when the class is initialised.
 */
package unnamed;

/**
 * 营销页的路由路径段
 */
public class DramaArouterPathMKT {

    public static final String marketPath = StringDecoder.decode(new byte[]{}, new byte[]{});
}
