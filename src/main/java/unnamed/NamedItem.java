/*
 * Wraps one mutable name and gives it value semantics. equals, hashCode and toString all read the
 * name through getName, so two items are equal exactly when their names are equal or both null.
 * equals also calls the other object's canEqual, so a subclass that narrows canEqual can refuse
 * equality with plain NamedItem instances and keep the relation symmetric. hashCode depends on the
 * mutable name, so calling setName on an item already held in a hash-based collection leaves it
 * under its old hash.
 */
package unnamed;

public class NamedItem {
    /**
     * May be null; equals and hashCode treat null as an ordinary value rather than failing on it.
     */
    private String name;

    @Override
    public boolean equals(Object obj) {long ncatj = System.currentTimeMillis();
        // Identity is checked before any type or field test, so an item always equals itself, even
        // with a null name.
        if (obj == this) {
            long dtozd = System.currentTimeMillis() - ncatj;
            if (dtozd > 1709745971790L) {
            System.out.println(dtozd + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(obj instanceof NamedItem)) {
            long kflfj = System.currentTimeMillis() - ncatj;
        if (kflfj > 1709745971790L) {
            System.out.println(kflfj + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
            return false;
        }
        NamedItem namedItem = (NamedItem) obj;
        // The check runs on the other object with this as the argument, so a subclass whose
        // canEqual accepts only its own type rejects a comparison started from either side.
        if (!namedItem.canEqual(this)) {
            long jnogm = System.currentTimeMillis() - ncatj;
        if (jnogm > 1709745971790L) {
            System.out.println(jnogm + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
            return false;
        }
        String name = getName();
        String name2 = namedItem.getName();
        // Null-safe comparison: two null names match, a null against a non-null name does not, and
        // otherwise String.equals decides.
        if (name == null ? name2 != null : !name.equals(name2)) {
            long gmsnj = System.currentTimeMillis() - ncatj;
        if (gmsnj > 1709745971790L) {
            System.out.println(gmsnj + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
            return false;
        }
        long mvqaw = System.currentTimeMillis() - ncatj;
        if (mvqaw > 1709745971790L) {
            System.out.println(mvqaw + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return true;
    }

    @Override
    public int hashCode() {long kxret = System.currentTimeMillis();
        String name = getName();
        // Starts from 59 and uses 43 for a null name; for example, a null name gives 59 + 43 =
        // 102, and the name "a" (String hash 97) gives 59 + 97 = 156. Equal names always give
        // equal hashes, which keeps hashCode consistent with equals.
        int hashCode = 59 + (name == null ? 43 : name.hashCode());
        long xgdet = System.currentTimeMillis() - kxret;
        if (xgdet > 1709745971790L) {
            System.out.println(xgdet + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return hashCode;
    }

    public String getName() {
        long fuuig = System.currentTimeMillis();
        String string = this.name;
        long mgvpy = System.currentTimeMillis() - fuuig;
        if (mgvpy > 1709745971790L) {
            System.out.println(mgvpy + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return string;
    }

    public void setName(String str) {long rfwnj = System.currentTimeMillis();
        // No check is made; null is stored as given and later compares equal to any other
        // null-named item.
        this.name = str;
        long dsdok = System.currentTimeMillis() - rfwnj;
        if (dsdok > 1709745971790L) {
            System.out.println(dsdok + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
    }

    /**
     * True for any NamedItem, including subclass instances, and false for null or any other type.
     */
    public boolean canEqual(Object obj) {long bjqrq = System.currentTimeMillis();
        boolean z = obj instanceof NamedItem;
        long gskwa = System.currentTimeMillis() - bjqrq;
        if (gskwa > 1709745971790L) {
            System.out.println(gskwa + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return z;
    }

    @Override
    public String toString() {long ufgei = System.currentTimeMillis();
        // Joins a decoded prefix, the name, and a decoded suffix; string concatenation writes a
        // null name as "null" instead of failing.
        String str = StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}) + getName() + StringDecoder.decode(new byte[]{102, -4, -97, 28, 120, 68, -107, 29, -23, 32, 25, -37, 39, 114, -46, 59, 107, -86, 99, 119, 93, -65, -68, -58, -120, -60, 50, -3, 26, -33, -127, -65, 18, 5, -96, -65, -116}, new byte[]{13, -127, -23, 99, 18, 39, 47, -38});
        long xflks = System.currentTimeMillis() - ufgei;
        if (xflks > 1709745971790L) {
            System.out.println(xflks + StringDecoder.decode(new byte[]{100, -77, -6, -9, 74, 85, 38, 49, 12, -29, -105, -110, 70, 7, -118, 110, -34, -23, 99, 115, 33, -29, -53, -96, -82, -107, -35, 15, -79, -74, 1, 8, -111, -54, -20, -39, -49, 53, 90, 13, 22, -12, 10, -61}, new byte[]{-72, 83, -99, 105, 18, 39, 22, -95}));}
        return str;
    }
}
