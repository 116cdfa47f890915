/*
 * Holds one drama record as fastjson maps it, with the drama's metadata in one of two nested
 * sources and per-episode progress in a list of Episode entries. The getters read gzdpDrama first
 * and fall back to gzKsDrama, so whichever is non-null decides the id, name, counts, title and
 * cover. copy builds a new instance. It copies the episodes entry by entry and recomputes the
 * finished counters from that new list, while some lists and the second source are assigned by
 * reference. Episode lookups treat a play index as a 1-based position in the list.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DramaInfo {

    @JSONField(name = "gzdpDrama")
    public DramaInfo2 gzdpDrama;
    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "unLockEpisodes")
    public List<String> unlockEpisodes;
    @JSONField(name = "indexUnlock")
    public int indexUnlock;
    @JSONField(name = "episode")
    public List<Episode> episodes;
    @JSONField(name = "isFinishedNum")
    public int finishedNum;
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;
    @JSONField(name = "gzType")
    public int gzType;
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;
    @JSONField(name = "viewOrder")
    public int viewOrder;
    @JSONField(name = "gzKSDrama")
    public DramaDetail gzKsDrama;
    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    /**
     * fastjson leaves these three out when writing JSON, and copy does not carry them over, so a
     * copy has them null.
     */
    @JSONField(serialize = false)
    public Integer episodeTotal;
    @JSONField(serialize = false)
    public String sourceTag;
    @JSONField(serialize = false)
    public String cacheKey;

    // Derives a fallback heat value from a hash code.
    public static long toHeatNum(int num) {
        // Math.abs keeps the result in 0..9999 for ordinary hash codes, e.g. -123456 gives 123456
        // % 10000 = 3456. Integer.MIN_VALUE is the one exception: Math.abs leaves it negative, so
        // the result is -3648.
        return Math.abs(num) % 10000;
    }

    /**
     * info must be non-null. A zero heatNum is replaced by a value derived from the drama name's
     * hash. If getDramaName returns null, Objects.hashCode gives 0 and the heat stays 0.
     */
    public static DramaInfo copy(DramaInfo info) {
        DramaInfo newInfo = new DramaInfo();
        newInfo.gzdpDrama = info.gzdpDrama == null ? null : DramaInfo2.copy(info.gzdpDrama);
        if (info.heatNum == 0) {
            newInfo.heatNum = toHeatNum(Objects.hashCode(info.getDramaName()));
        } else {
            newInfo.heatNum = info.heatNum;
        }
        newInfo.heatType = info.heatType;
        newInfo.lastViewNo = info.lastViewNo;
        newInfo.lastViewTime = info.lastViewTime;
        // Both episode-id lists are shared with the source rather than duplicated, so changing a
        // list through one object shows in the other.
        newInfo.unlockEpisodes = info.unlockEpisodes;
        newInfo.finishEpisodes = info.finishEpisodes;
        newInfo.indexUnlock = info.indexUnlock;
        newInfo.gzType = info.gzType;
        newInfo.receiveFinishAwardNo = info.receiveFinishAwardNo;
        if (info.episodes != null) {
            List<Episode> newEpisodes = new ArrayList<>();
            for (Episode episode : info.episodes) {
                newEpisodes.add(Episode.copy(episode));
            }
            newInfo.episodes = newEpisodes;
        }
        // Recomputed from the copied episodes instead of read from info, so the copy's counters
        // match its own list. This must run after the episode copy, and with no episodes both
        // values become 0.
        newInfo.finishedNum = newInfo.countFinishedEpisodes();
        newInfo.finishedMaxNum = newInfo.getMaxFinishedIndex();
        newInfo.viewOrder = info.viewOrder;

        // 设置快手剧籍
        newInfo.gzKsDrama = info.gzKsDrama;
        newInfo.dramaSourceType = info.dramaSourceType;

        return newInfo;
    }

    /**
     * Counts entries whose finished flag is set and returns 0 for a null list; every entry must be
     * non-null.
     */
    public int countFinishedEpisodes() {
        int totalFinishedEpisodeNum = 0;
        if (episodes != null) {
            for (DramaInfo.Episode episode : episodes) {
                if (episode.finished) {
                    totalFinishedEpisodeNum++;
                }
            }
        }
        return totalFinishedEpisodeNum;
    }

    /**
     * Counts entries whose locked flag is false, so the list size minus this value is the locked
     * count.
     */
    public int countUnlockedEpisodes() {
        int count = 0;
        if (episodes != null) {
            for (DramaInfo.Episode episode : episodes) {
                if (episode.locked) {
                    continue;
                }
                count++;
            }
        }
        return count;
    }

    /**
     * Uses gzdpDrama.currentEpisode when present, otherwise the second source's totalCount, and
     * returns 0 when neither source is set. The second branch assumes gzKsDrama.builder is
     * non-null.
     */
    public int getTotalEpisodeCount() {
        int total = 0;
        if (gzdpDrama != null) {
            total = gzdpDrama.currentEpisode;
        } else if (gzKsDrama != null) {
            total = gzKsDrama.builder.totalCount;
        }
        return total;
    }

    /**
     * -1 signals that neither source is set.
     */
    public long getDramaId() {
        long dramaId = -1;
        if (gzdpDrama != null) {
            dramaId = gzdpDrama.dramaId;
        } else if (gzKsDrama != null) {
            dramaId = gzKsDrama.builder.dramaId;
        }
        return dramaId;
    }

    /**
     * Also falls back to the second source when gzdpDrama exists but has a null description, and
     * never returns null. The second source is read only when its builder is non-null.
     */
    public String getDramaTitle() {
        String dramaTitle = null;
        if (gzdpDrama != null) {
            dramaTitle = gzdpDrama.description;
        }
        if (dramaTitle == null && gzKsDrama != null && gzKsDrama.builder != null) {
            dramaTitle = gzKsDrama.builder.description;
        }
        dramaTitle = dramaTitle != null ? dramaTitle : "";
        return dramaTitle;
    }

    /**
     * Returns the highest index among finished entries, not their count. Finished indices 1, 2 and
     * 5 give 5, while countFinishedEpisodes gives 3. Returns 0 when nothing is finished. A
     * finished entry with a null index fails on unboxing.
     */
    public int getMaxFinishedIndex() {
        int maxIndex = 0;
        if (episodes != null) {
            for (DramaInfo.Episode episode : episodes) {
                if (episode.finished
                        && episode.index > maxIndex) {
                    maxIndex = episode.index;
                }
            }
        }
        return maxIndex;
    }

    /**
     * Same scan over locked entries; returns 0 when none is locked.
     */
    public int getMaxLockedIndex() {
        int maxIndex = 0;
        if (episodes != null) {
            for (DramaInfo.Episode episode : episodes) {
                if (episode.locked
                        && episode.index > maxIndex) {
                    maxIndex = episode.index;
                }
            }
        }
        return maxIndex;
    }

    /**
     * playIndex is 1-based: 1 maps to list position 0, and 0, negative values or values past the
     * size return null. Lookup goes by list position, not Episode.index, so it relies on the list
     * being in index order.
     */
    public Episode getEpisode(int playIndex) {
        if (episodes != null && playIndex - 1 >= 0 && episodes.size() > playIndex - 1) {
            return episodes.get(playIndex - 1);
        } else {
            return null;
        }
    }

    /**
     * With gzdpDrama set, this counts the loaded episode list; otherwise it uses the second
     * source's episodeCount. The result can differ from getTotalEpisodeCount, which reads
     * currentEpisode.
     */
    public int getEpisodeCount() {
        int episodeCount = 0;
        if (gzdpDrama != null) {
            episodeCount = episodes == null ? 0 : episodes.size();
        } else if (gzKsDrama != null) {
            episodeCount = gzKsDrama.builder.episodeCount;
        }
        return episodeCount;
    }

    /**
     * Returns "" only when neither source is set; the chosen source's title or name can still be
     * null.
     */
    public String getDramaName() {
        String title = "";
        if (gzdpDrama != null) {
            title = gzdpDrama.title;
        } else if (gzKsDrama != null) {
            title = gzKsDrama.builder.name;
        }
        return title;
    }

    /**
     * Unlike getEpisode, there is no range check. With a non-null list, playIndex must be 1..size
     * or get throws IndexOutOfBoundsException. A null list gives false.
     */
    public boolean isEpisodeLocked(int playIndex) {
        boolean result = false;
        if (episodes != null) {
            result = episodes.get(playIndex - 1).locked;
        }
        return result;
    }

    /**
     * Same fallback as getDramaTitle: the second source's cover is used when the first has none,
     * then "".
     */
    public String getCoverUrl() {
        String coverUrl = null;
        if (gzdpDrama != null) {
            coverUrl = gzdpDrama.coverImage;
        }
        if (coverUrl == null && gzKsDrama != null
                && gzKsDrama.builder != null) {
            coverUrl = gzKsDrama.builder.coverUrl;
        }
        coverUrl = coverUrl != null ? coverUrl : "";
        return coverUrl;
    }

    @Override
    public String toString() {
        // Prints only some fields; heatType, gzType, the counters and the second source are left
        // out.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + gzdpDrama +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + indexUnlock +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + episodes +
                '}';
    }

    /**
     * One episode entry. compareTo orders by index, so sorting puts entries in ascending index
     * order. Both indices must be non-null.
     */
    public static class Episode implements Comparable<Episode> {

        @JSONField(name = "episodeIndex")
        public Integer index;
        @JSONField(name = "episode")
        public String title;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;

        @Override
        public int compareTo(Episode o) {
            return index.compareTo(o.index);
        }

        /**
         * Builds an entry with a title generated around the index; finished stays false.
         */
        public static Episode create(int index, boolean isLock) {
            Episode episode = new Episode();
            episode.index = index;
            episode.title = StringDecoder.decode(new byte[]{}, new byte[]{}) + index +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = isLock;
            return episode;
        }

        /**
         * Field-by-field copy. The boxed Integer index is shared, which is harmless because
         * Integer is immutable.
         */
        public static Episode copy(Episode episode) {
            Episode newEpisode = new Episode();
            newEpisode.index = episode.index;
            newEpisode.title = episode.title;
            newEpisode.locked = episode.locked;
            newEpisode.finished = episode.finished;
            return newEpisode;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + index +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + locked +
                    '}';
        }
    }
}
