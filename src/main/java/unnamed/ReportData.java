package unnamed;

/**
 * A report bean whose fields {@link JsonFieldFilter} serializes: the fields named by their
 * {@code @JSONField} annotations.
 */
public interface ReportData {
}
