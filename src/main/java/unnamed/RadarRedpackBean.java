/*
 * Data for a radar red packet, with its progress counts in Info.
 */
package unnamed;

/**
 * 雷达红包：类型、红包 id 与领取进度
 */
public class RadarRedpackBean {

    public int type;
    public int redpackId;
    public Info info;

    public static class Info {
        public int total;
        public int current;
        public int data;
    }
}
