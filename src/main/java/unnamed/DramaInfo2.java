/*
 * Holds one drama entry; fastjson binds each field to the JSON key named in its JSONField
 * annotation, e.g. "total" to totalEpisodes and "csjDPDrama" to csjDrama. copy makes a new entry
 * from an existing one, and toString builds a one-line text form.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo2 {
    @JSONField(name = "id")
    public long dramaId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    @JSONField(name = "status")
    public int status = 0;
    @JSONField(name = "total")
    public int totalEpisodes;
    /**
     * Starts at 1 and keeps that value unless set, for example by a "current" key in parsed JSON.
     */
    @JSONField(name = "current")
    public int currentEpisode = 1;
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;

    /**
     * A null argument throws NullPointerException; the copy shares its String and csjDrama
     * references with the source, so changes made inside the csjDrama object show through both.
     */
    public static DramaInfo2 copy(DramaInfo2 dramaInfo2) {
        DramaInfo2 info = new DramaInfo2();
        info.dramaId = dramaInfo2.dramaId;
        info.title = dramaInfo2.title;
        info.coverImage = dramaInfo2.coverImage;
        info.status = dramaInfo2.status;
        info.totalEpisodes = dramaInfo2.totalEpisodes;
        // Always restarts at episode 1, so a source at episode 5 of 20 yields a copy at 1 of 20.
        info.currentEpisode = VALUE_ONE;
        info.type = dramaInfo2.type;
        info.description = dramaInfo2.description;
        info.scriptName = dramaInfo2.scriptName;
        info.scriptAuthor = dramaInfo2.scriptAuthor;
        info.csjDrama = dramaInfo2.csjDrama;
        return info;
    }

    @Override
    public String toString() {
        // csjDrama is the only field left out of this text.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + dramaId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodes + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' + '}';
    }
}
