package app.screen2;

import android.app.Activity;
import android.view.View;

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
        View view;
        if (host instanceof Activity) {
            view = ((Activity) host).findViewById(id);
        } else if (host instanceof View) {
            view = ((View) host).findViewById(id);
        } else {
            throw new IllegalStateException("The company page is not shown in " + host);
        }
        if (view == null) {
            throw new IllegalStateException("The company page's view has no button of kind " + kind);
        }
        return view;
    }
}
