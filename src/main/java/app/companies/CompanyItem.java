package app.companies;

/**
 * A company the driver may sign in to, as the company list shows it. Two items are the same row
 * when their ids are equal (app.screen2.EventMapper kind 17).
 */
public final class CompanyItem {
    public final String id;
    public final String name;

    public CompanyItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The row's label: the company's name. */
    @Override
    public String toString() {
        return name;
    }
}
