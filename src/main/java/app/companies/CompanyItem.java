package app.companies;

/**
 * A company the driver may sign in to, as the company list shows it. Two items are the same row
 * when their ids are equal (app.screen2.EventMapper kind 17).
 */
public final class CompanyItem {
    public String id;
    /** The company's code, what the driver registers with (app.screen2.HomeController's COMPANY_SELECTED). */
    public String code;
    public String name;

    /** The row's label: the company's name. */
    @Override
    public String toString() {
        return name;
    }
}
