/*
 * One episode entry: an id, its position, a duration, the SDK content item, and a nested record of
 * drama-level data. The nested DramaDetailBuilder offers several SDK-style accessor names over the
 * same few fields, so a value set through one name is read back through its aliases.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

/**
 * 快手短剧的一集：内容项与剧集信息
 */
public class DramaDetail {

    public String id;
    public int position;
    public long videoDuration;
    public DramaDetailBuilder builder;
    public KsContentPage.ContentItem contentItem;

    /**
     * Returns videoDuration exactly as stored, with no unit conversion.
     */
    public long getDurationMs() {
        return videoDuration;
    }

    /**
     * 剧集信息；内容 SDK 的字段名（tubeId、tubeName、episodeNumber…）写入同一份数据
     */
    public static class DramaDetailBuilder {

        public long id;
        public long dramaId;
        public String name;
        public String description;
        public String coverUrl;
        public String authorId;
        public String authorName;
        public int episodeIndex;
        public int episodeCount;
        public int totalCount;
        public long playCount;
        public boolean locked;
        public boolean finished;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;

        /**
         * getTubeId and setTubeId are aliases of dramaId; the separate id field is touched by no
         * accessor.
         */
        public long getTubeId() {
            return dramaId;
        }

        public void setTubeId(long tubeId) {
            this.dramaId = tubeId;
        }

        /**
         * getTubeName, getDramaName and getEpisodeName all read name, which setTubeName or
         * setDramaName writes, so setting one changes what all three return.
         */
        public String getTubeName() {
            return name;
        }

        public void setTubeName(String tubeName) {
            this.name = tubeName;
        }

        public String getDramaName() {
            return name;
        }

        public void setDramaName(String dramaName) {
            this.name = dramaName;
        }

        /**
         * Recommendation is another name for description.
         */
        public String getRecommendation() {
            return description;
        }

        public void setRecommendation(String recommendation) {
            this.description = recommendation;
        }

        /**
         * getEpisodeNumber and getEpisodeNo both return episodeIndex, written by setEpisodeNumber.
         */
        public int getEpisodeNumber() {
            return episodeIndex;
        }

        public void setEpisodeNumber(int episodeNumber) {
            this.episodeIndex = episodeNumber;
        }

        public int getTotalEpisodeCount() {
            return episodeCount;
        }

        /**
         * Keeps the two count fields equal: after setTotalEpisodeCount(80) both hold 80, but
         * writing either public field directly lets them differ, and getTotalEpisodeCount reads
         * only episodeCount.
         */
        public void setTotalEpisodeCount(int totalEpisodeCount) {
            this.episodeCount = totalEpisodeCount;
            this.totalCount = totalEpisodeCount;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public int getEpisodeNo() {
            return episodeIndex;
        }

        public String getEpisodeName() {
            return name;
        }
    }
}
