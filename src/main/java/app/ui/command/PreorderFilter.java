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
}
