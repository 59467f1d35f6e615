package app.screen2;


import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/**
 * Picks a button of the company page from the host view (the activity, or a view, showing the
 * page): kind 0 the exit button, kind 1 the logout button.
 */
public final class HomeViews implements Function<Object, Object> {
    public final int kind;

    public HomeViews(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        int id;
        switch (kind) {
            case 0:
                id = R.id.company_exit_button;
                break;
            case 1:
                id = R.id.company_logout_button;
                break;
            default:
                throw new IllegalStateException("No company page view of kind " + kind);
        }
        return views.SharedViewLookup.find(host, id);
    }
}
