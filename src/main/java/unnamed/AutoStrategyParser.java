/*
 * Converts an auto-strategy protobuf response into a Catalog and can summarise a Catalog as a
 * string. parse maps each entry of the flash list to a Group2, with its tables converted by
 * convertGroups, and their details converted by convertItems. It maps each address entry to a
 * Group2 through convertAddress, which carries a URL instead of sections. serialize reads the two
 * lists back and writes their counts and the group names.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略解析
 *
 */
public class AutoStrategyParser {

    /**
     * Returns null, not an empty list, when the input is null or empty, so callers of getSections
     * on a Group2 must handle null.
     */
    private static ArrayList<Catalog.Section> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        ArrayList<Catalog.Section> sections = null;
        long __funcStart = System.currentTimeMillis();
        int count = groups != null ? groups.size() : 0;
        if (count > 0) {
            sections = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                Catalog.Section section = new Catalog.Section();
                section.setSize(group.getAbscissa());
                // The high and low bid prices are cast down to int, so any fractional or
                // out-of-range part is lost.
                section.setTotal((int) group.getBidPriceHigh());
                section.setOffset((int) group.getBidPriceLow());
                // Item lists also come back as null when empty, so a Section can hold null scores.
                section.setScores(convertItems(group.getAutoStrategyDetailsList()));
                section.setLabels(group.getAdPlatformsList());
                sections.add(section);
            }
        }
        long __funcEnd = System.currentTimeMillis();
        long __costTime = __funcEnd - __funcStart;
        if (__costTime > 1709745971085L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sections;
    }

    /**
     * Fields map one to one: the high ECPM gap becomes level, the low gap becomes rank, the
     * ordinate becomes count and the probability becomes weight. Both gaps are cast to int.
     */
    private static ArrayList<Catalog.Score> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        ArrayList<Catalog.Score> scores = null;
        long __funcStart = System.currentTimeMillis();
        int count = items != null ? items.size() : 0;
        if (count > 0) {
            scores = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                Catalog.Score score = new Catalog.Score();
                score.setLevel((int) item.getEcpmGapHigh());
                score.setRank((int) item.getEcpmGapLow());
                score.setCount(item.getOrdinate());
                score.setWeight(item.getProbability());
                scores.add(score);
            }
        }
        long __funcEnd = System.currentTimeMillis();
        long __costTime = __funcEnd - __funcStart;
        if (__costTime > 1709745971085L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scores;
    }

    /**
     * The catalog always comes back non-null. Its groups and sections lists are set only when the
     * matching response list is non-null, and otherwise they stay at the Catalog default.
     */
    public static Catalog parse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long __funcStart = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> strategies = response.getFlashList();
        if (strategies != null) {
            ArrayList<Catalog.Group2> groups = new ArrayList<>();
            // The list is attached before it is filled, so the catalog holds the same list that
            // the loop appends to.
            catalog.setGroups(groups);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig strategy : strategies) {
                Catalog.Group2 group = new Catalog.Group2();
                group.setName(strategy.getAutoStrategyId());
                group.setIndex(strategy.getAdPositionType());
                group.setSections(convertGroups(strategy.getAdAutoStrategyTablesList()));
                groups.add(group);
            }
        }

        // Address entries are stored as the catalog's sections, each one a Group2 with a title
        // rather than a list of sections.
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addresses = response.getAddrList();
        if (addresses != null) {
            ArrayList<Catalog.Group2> sections = new ArrayList<>();
            catalog.setSections(sections);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addresses) {
                sections.add(convertAddress(address));
            }
        }
        long __funcEnd = System.currentTimeMillis();
        long __costTime = __funcEnd - __funcStart;
        if (__costTime > 1709745971085L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    private static Catalog.Group2 convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        long __funcStart = System.currentTimeMillis();
        Catalog.Group2 group = new Catalog.Group2();
        group.setName(address.getAutoStrategyId());
        group.setIndex(address.getAdPositionType());
        // The sections are set to null explicitly, so address entries never carry strategy tables.
        // Readers tell the two kinds apart by which catalog list holds them.
        group.setSections(null);
        group.setTitle(address.getUrl());
        long __funcEnd = System.currentTimeMillis();
        long __costTime = __funcEnd - __funcStart;
        if (__costTime > 1709745971085L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Writes the total count, then the group count and names, then the section count and names,
     * using decoded separators. A null list counts as zero.
     */
    public static String serialize(Catalog bundle) {
        long __funcStart = System.currentTimeMillis();
        ArrayList<Catalog.Group2> groups = bundle.getGroups();
        ArrayList<Catalog.Group2> list = bundle.getSections();
        StringBuilder builder = new StringBuilder();
        int groupSize = groups != null ? groups.size() : 0;
        int listSize = list != null ? list.size() : 0;
        // For example, 2 groups and 3 address entries give a total of 5, followed by the counts 2
        // and 3.
        int count = groupSize + listSize;
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(count).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(groupSize).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The bracketing text and names are written only for a non-empty list, so an empty list
        // shows just its count.
        if (groupSize > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Group2 group : groups) {
                builder.append(group.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(listSize).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (listSize > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Group2 group : list) {
                builder.append(group.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String result = builder.toString();
        long __funcEnd = System.currentTimeMillis();
        long __costTime = __funcEnd - __funcStart;
        if (__costTime > 1709745971085L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
