/*
 * Holds one tube entry filled by fastjson from JSON keys named in each @JSONField. It also offers
 * a field-by-field copy and a labelled string form of all fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {

    /**
     * The annotation names match the JSON keys exactly, so renaming a Java field does not change
     * the wire format.
     */
    @JSONField(name = "coverUrl")
    public String coverUrl;
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    @JSONField(name = "isFinished")
    public boolean isFinished;
    @JSONField(name = "tubeName")
    public String tubeName;
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    /**
     * Typed as Object, so fastjson stores whatever nested structure arrives without a fixed
     * schema.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object kSTubeDetailParam;
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "playCount")
    public long playCount;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    // kSTubeDetailParam is not copied
    public static TubeInfo copy(TubeInfo other) {
        // Strings are shared references and primitives are copied by value. The clone's
        // kSTubeDetailParam stays null.
        TubeInfo clone = new TubeInfo();
        clone.authorId = other.authorId;
        clone.authorName = other.authorName;
        clone.tubeId = other.tubeId;
        clone.tubeName = other.tubeName;
        clone.totalEpisodeCount = other.totalEpisodeCount;
        clone.playCount = other.playCount;
        clone.coverUrl = other.coverUrl;
        clone.isFinished = other.isFinished;
        clone.freeEpisodeCount = other.freeEpisodeCount;
        clone.unlockEpisodeCount = other.unlockEpisodeCount;
        return clone;
    }

    @Override
    public String toString() {
        // Each value follows a decoded label, and string fields get a closing quote. A null field
        // prints as "null" through concatenation, and kSTubeDetailParam uses its own toString.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                authorId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                authorName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                tubeName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                coverUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isFinished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                kSTubeDetailParam +
                '}';
    }
}
