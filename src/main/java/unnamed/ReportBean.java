package unnamed;

/** A debug report: its label, action and whether more follows; uploaded as JSON by ReportBuilder. */
public class ReportBean {
    public String label;
    public String action;
    public String hasMore;
}
