/*
 * Maps an input object to a value, chosen by the kind given at construction. Kind 1 casts the
 * input to DriverLadderActivity and returns its levels' current value. Kinds 2 and 3 box a
 * data.Level's number. Kinds 14 to 29 each look up one fixed view name through
 * binding.NamedView.find. Each case casts its input without a check, so an input of the wrong type
 * throws ClassCastException.
 */
package overlays;

/**
 * The selectors of the driver map screen (and the levels list); kinds 2 and 3 read a level's number.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class ValueSelectors implements java.util.function.Function<Object, Object> {
    /**
     * Fixed for the instance; every apply call switches on it.
     */
    public final int kind;

    public ValueSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                return ((com.lanviren.taxi.driver.view.DriverLadderActivity) value).levels.getValue();
            case 2:
                // Kinds 2 and 3 give the same result: a level numbered 3 gives Integer 3.
                return Integer.valueOf(((data.Level) value).number);
            case 3:
                return Integer.valueOf(((data.Level) value).number);
            case 14:
                return binding.NamedView.find(value, "status_indicator");
            case 15:
                return binding.NamedView.find(value, "balance_text");
            case 16:
                return binding.NamedView.find(value, "exit_button");
            case 17:
                return binding.NamedView.find(value, "heatmap_switch");
            case 18:
                return binding.NamedView.find(value, "sos_button");
            case 19:
                return binding.NamedView.find(value, "wallet_button");
            case 20:
                return binding.NamedView.find(value, "notice_view");
            case 21:
                return binding.NamedView.find(value, "status_switch");
            case 22:
                return binding.NamedView.find(value, "back_to_trip_button");
            case 23:
                return binding.NamedView.find(value, "message_list");
            case 24:
                return binding.NamedView.find(value, "restriction_view");
            case 25:
                return binding.NamedView.find(value, "trips_today_text");
            case 26:
                return binding.NamedView.find(value, "restriction_reason");
            case 27:
                return binding.NamedView.find(value, "restriction_until");
            case 28:
                return binding.NamedView.find(value, "scheduled_jobs_button");
            case 29:
                return binding.NamedView.find(value, "bonus_text");
            default:
                // Kinds 4 to 13, and any number above 29, have no case and end here.
                throw new IllegalStateException("ValueSelectors has no kind " + kind);
        }
    }
}
