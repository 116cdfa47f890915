package unnamed;

import java.util.List;

/** What a news page asks of the content SDK: the content position, its channels and the session. */
public class ContentRequest {
    public String contentPosId;
    public String contentPosName;
    public List<String> channelIds;
    public String sessionId;

    public ContentRequest(String contentPosId, String contentPosName) {
        this.contentPosId = contentPosId;
        this.contentPosName = contentPosName;
    }
}
