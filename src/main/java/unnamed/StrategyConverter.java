/*
 * Converts a protobuf ad auto-strategy response into a Catalog tree: strategies become Group2
 * entries, their tables become Section objects, and each table's details become Score objects.
 * parseResponse fills two lists, groups from the first strategy list and sections from the V2
 * list, both built with the same field mapping that convertStrategy exposes. formatResult reads a
 * Catalog back and builds a one-line summary of its count and names.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class StrategyConverter {

    /**
     * Maps each table to a Section: abscissa to size, high and low bid price to total and offset,
     * details to scores and platforms to labels. Returns null, not an empty list, for a null or
     * empty input.
     */
    private static ArrayList<Catalog.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTables) {
        ArrayList<Catalog.Section> areas = null;
        long t0 = System.currentTimeMillis();
        if (adAutoStrategyTables != null && adAutoStrategyTables.size() > 0) {
            areas = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable adAutoStrategyTable : adAutoStrategyTables) {
                Catalog.Section area = new Catalog.Section();
                area.setSize(adAutoStrategyTable.getAbscissa());
                // The narrowing casts to int drop any fraction or high-order bits of the bid
                // prices.
                area.setTotal((int) adAutoStrategyTable.getBidPriceHigh());
                area.setOffset((int) adAutoStrategyTable.getBidPriceLow());
                area.setScores(convertDetails(adAutoStrategyTable.getAutoStrategyDetailsList()));
                area.setLabels(adAutoStrategyTable.getAdPlatformsList());
                areas.add(area);
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971086L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return areas;
    }

    /**
     * Maps each detail to a Score in input order: high and low eCPM gap to level and rank
     * (narrowed to int), ordinate to count and probability to weight. Returns null for a null or
     * empty list.
     */
    private static ArrayList<Catalog.Score> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> adAutoStrategyDetails) {
        ArrayList<Catalog.Score> scores = null;
        long t0 = System.currentTimeMillis();
        if (adAutoStrategyDetails != null && adAutoStrategyDetails.size() > 0) {
            scores = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail adAutoStrategyDetail : adAutoStrategyDetails) {
                Catalog.Score score = new Catalog.Score();
                score.setLevel((int) adAutoStrategyDetail.getEcpmGapHigh());
                score.setRank((int) adAutoStrategyDetail.getEcpmGapLow());
                score.setCount(adAutoStrategyDetail.getOrdinate());
                score.setWeight(adAutoStrategyDetail.getProbability());
                scores.add(score);
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971086L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scores;
    }

    /**
     * response must be non-null. The groups list is attached to the catalog before it is filled,
     * so an empty strategy list still leaves an empty, non-null groups list; the same holds for
     * sections.
     */
    public static Catalog parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long t0 = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> adAutoStrategies = response.getAutoStrategiesList();
        if (adAutoStrategies != null) {
            ArrayList<Catalog.Group2> groups = new ArrayList<>();
            catalog.setGroups(groups);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : adAutoStrategies) {
                // Builds the group inline with the same three fields that convertStrategy sets.
                Catalog.Group2 group = new Catalog.Group2();
                group.setName(adAutoStrategy.getAutoStrategyId());
                group.setIndex(adAutoStrategy.getAdPositionType());
                group.setSections(convertTables(adAutoStrategy.getAdAutoStrategyTablesList()));
                groups.add(group);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2Strategies = response.getAutoV2StrategiesList();
        if (autoV2Strategies != null) {
            ArrayList<Catalog.Group2> sections = new ArrayList<>();
            catalog.setSections(sections);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : autoV2Strategies) {
                Catalog.Group2 group = convertStrategy(adAutoStrategy);
                sections.add(group);
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971086L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    /**
     * Converts a single strategy and is used for the V2 list; the resulting sections may be null
     * when the strategy has no tables.
     */
    public static Catalog.Group2 convertStrategy(AdAutoStrategyProto.AdAutoStrategy adAutoStrategy) {
        long t0 = System.currentTimeMillis();
        Catalog.Group2 group = new Catalog.Group2();
        group.setName(adAutoStrategy.getAutoStrategyId());
        group.setIndex(adAutoStrategy.getAdPositionType());
        group.setSections(convertTables(adAutoStrategy.getAdAutoStrategyTablesList()));
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971086L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Builds the summary text. result must be non-null, and a null groups or sections list counts
     * as zero.
     */
    public static String formatResult(Catalog result) {
        long t0 = System.currentTimeMillis();
        ArrayList<Catalog.Group2> groups = result.getGroups();
        ArrayList<Catalog.Group2> sections = result.getSections();
        StringBuilder sb = new StringBuilder();
        List<Catalog.Group2> listed = new ArrayList<>();
        int groupCount = groups != null ? groups.size() : 0;
        String prefix = "";
        if (groupCount > 0) {
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            listed.addAll(groups);
        }
        int sectionCount = sections != null ? sections.size() : 0;
        // all counts both lists regardless of which one is listed; with 2 groups and 3 sections it
        // is 5.
        int all = groupCount + sectionCount;
        // Without a prefix from the first list, the second list is listed instead
        if (TextUtils.isEmpty(prefix)) {
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            listed.addAll(sections);
        }
        sb.append(prefix);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(all);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The name list and its surrounding markers are appended only when at least one entry
        // exists, so an empty catalog yields only the prefix, the count and their separators.
        if (all > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Group2 g : listed) {
                sb.append(g.getName());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String r = sb.toString();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709745971086L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
