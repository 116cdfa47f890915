package unnamed;

/** The usage record of the older count, kept under its own key. */
public class LegacyUsageRecord extends UsageRecord {
}
