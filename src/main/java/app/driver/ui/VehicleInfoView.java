package app.driver.ui;

import android.app.Activity;

import com.lanviren.taxi.driver.R;

import loading.LoadingAware;
import widget.ButtonWidget;

/**
 * The Done button of the vehicle screen. While the vehicle is being saved the button takes no taps
 * and the screen shows its blocking progress dialog; both end together.
 */
public final class VehicleInfoView extends ButtonWidget {
    /** The screen that shows the progress dialog (the activity that holds the button). */
    public final LoadingAware loadingHost;
    public boolean loading;

    public VehicleInfoView(Activity activity, LoadingAware loadingHost) {
        super(activity, R.id.driver_vehicle_done);
        this.loadingHost = loadingHost;
    }

    /** Starts (true) or ends (false) the save: the button is inactive and the dialog shown meanwhile. */
    public void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        setActive(!loading);
        loadingHost.setLoading(loading);
    }

    /** The value must be a Boolean: whether the save is running. */
    public void setValue(Object value) {
        setLoading((Boolean) value);
    }
}
