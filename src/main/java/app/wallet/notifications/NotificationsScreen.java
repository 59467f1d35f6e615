package app.wallet.notifications;

import android.app.Activity;

import app.ui.binding.ImageBinding;

import binding.PresenterBase;
import binding.PresenterHost;
import binding.SwitchBinding;
import binding.TextBinding2;
import binding.ViewBinding;

import com.lanviren.taxi.driver.R;

/**
 * Bindings of the wallet's notifications screen (ScreenFlow type 5): the back button and the
 * refresh layout are built here, ScreenFlow builds the title, the list and the empty state.
 */
public final class NotificationsScreen extends PresenterBase {

    public final ViewBinding backButton = new ViewBinding(this, host -> ((Activity) host).findViewById(R.id.wallet_notifications_back_button));
    public final ViewBinding refreshLayout = new ViewBinding(this, host -> ((Activity) host).findViewById(R.id.wallet_notifications_refresh));
    public TextBinding2 title;
    public SwitchBinding notificationList;
    public ImageBinding emptyImage;
    public TextBinding2 emptyText;

    public NotificationsScreen(PresenterHost host) {
        super(host);
    }
}
