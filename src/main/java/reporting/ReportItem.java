package reporting;

/** One cell of a report's list: its title and value text. */
public class ReportItem {
    public final String title;
    public final String value;

    public ReportItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
