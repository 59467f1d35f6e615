package app.screen.toolbar;

import android.app.Activity;

import binding.PresenterBase;
import binding.PresenterHost;

import com.lanviren.taxi.driver.R;

/** The view state of a screen with a toolbar: its navigation button, picked from the host activity. */
public abstract class ToolbarScreen extends PresenterBase {

    public final NavigationButton navigationButton = new NavigationButton(this, host -> ((Activity) host).findViewById(R.id.toolbar_navigation_button));

    protected ToolbarScreen(PresenterHost host) {
        super(host);
    }
}
