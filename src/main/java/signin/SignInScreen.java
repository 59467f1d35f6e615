package signin;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import core.AppContext;

/**
 * The sign-in page's screen (AuthActivity, opened through AuthStep, RoutedConsumer kind 24): the driver
 * enters the credential and the launcher's controller signs in with it; a refused one is told on the page.
 */
public final class SignInScreen extends screen.Screen {
    public final DriverLauncherActivity.Controller launcher;

    public SignInScreen(AppContext appContext, DriverLauncherActivity.Controller launcher) {
        super(appContext);
        this.launcher = launcher;
    }

    /** Signs in with what the driver entered. */
    public void signIn(String credential) {
        launcher.signIn(credential, this);
    }

    /** The server refused the credential: the page says so. */
    public void refused() {
        if (viewHost != null) {
            ((TextView) viewHost.activity.findViewById(R.id.auth_sign_in_state)).setText(R.string.sign_in_refused);
        }
    }

    @Override
    public BoundView createView(ViewHost host) {
        Activity activity = host.activity;
        EditText credential = activity.findViewById(R.id.auth_credential);
        activity.findViewById(R.id.auth_sign_in).setOnClickListener(view -> signIn(credential.getText().toString().trim()));
        return new screen.CommandView(); // nothing to show: its one button acts by itself
    }
}
