package drivermap;

/**
 * The selectors of the driver map screen; kind 7 gives the message a picked row stands for, kind 8 makes a message's row.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class DriverMapSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public DriverMapSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return binding.NamedView.find(value, "drivers_switch");
            case 1:
                return binding.NamedView.find(value, "traffic_switch");
            case 2:
                return binding.NamedView.find(value, "working_radius_button");
            case 3:
                return binding.NamedView.find(value, "rating_text");
            case 4:
                return binding.NamedView.find(value, "hours_text");
            case 5:
                return binding.NamedView.find(value, "online_time_text");
            case 6:
                return binding.NamedView.find(value, "earnings_text");
            case 7:
                return rows.ListRow.itemOf(value);
            case 8:
                return new rows.ListRow(value, String.valueOf(value), null);
            default:
                throw new IllegalStateException("DriverMapSelectors has no kind " + kind);
        }
    }
}
