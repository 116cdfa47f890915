/*
 * Holds one boolean fixed at construction and returns it from the getter, with the read wrapped in
 * an elapsed-time check.
 */
package unnamed;

public class FlagHolder {
    private final boolean flag;

    public FlagHolder(boolean val) {
        this.flag = val;
    }

    public boolean getFlag() {
        long dpcdg=System.currentTimeMillis();boolean r= flag;long dpcdg_after=System.currentTimeMillis()-dpcdg;if(dpcdg_after>1709745971064L){System.out.println(dpcdg_after+StringDecoder.decode(new byte[]{},new byte[]{}));}return r;}
}
