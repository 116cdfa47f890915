package unnamed;

/** A tracking record that the main-business service can hand to the shell (this module hands none). */
public class TrackingRecord {
}
