package app.ui.command;

import java.util.List;

/**
 * The job filters shown above the pre-orders list, each a job type with its count, and the
 * selected type (a jobs.JobType).
 */
public final class PreorderFilter {

    public final List filters;
    public final Object selected;

    public PreorderFilter(List filters, Object selected) {
        this.filters = filters;
        this.selected = selected;
    }

    /** The selected type's title with its count, as the filter button shows it ("My orders (2)"). */
    public String label(texts.OrderTexts texts) {
        for (Object filter : filters) {
            if (((O9.a_2) filter).b == selected) {
                return (selected == jobs.JobType.ORDER ? texts.orderTitle() : texts.offerTitle()) + " (" + ((O9.a_2) filter).c + ")";
            }
        }
        return String.valueOf(selected);
    }
}
