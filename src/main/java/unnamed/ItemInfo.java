/*
 * Plain holder that pairs a name with an integer code, filled either through the setters or
 * through the two-argument constructor.
 */
package unnamed;

/**
 * 信息类
 * 包括：名称，Code值
 */

public class ItemInfo  {

    private String name;
    private int code;

    /**
     * Leaves name null and code zero until the setters are called.
     */
    public ItemInfo() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Builds text from decoded pieces, the code and the name, closed by a quote and a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' + '}';
    }

    public ItemInfo(int code, String name) {
        super();
        this.code = code;
        this.name = name;
    }
}
