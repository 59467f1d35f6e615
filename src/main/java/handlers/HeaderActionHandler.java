package handlers;

import android.view.View;
import android.widget.TextView;

import app.inappmessaging.ActionListener;

/**
 * The holder of a header row of the in-app messages list: the header's text view
 * (recaptchaHandle), which app.inappmessaging.MultiTypeCallback fills with the row's text.
 */
public class HeaderActionHandler implements ActionListener {
    public final View itemView;
    public final HeaderText recaptchaHandle;

    public HeaderActionHandler(View itemView, TextView headerView) {
        this.itemView = itemView;
        this.recaptchaHandle = new HeaderText(headerView);
    }

    /** The header's text view. */
    public static final class HeaderText {
        public final TextView view;

        public HeaderText(TextView view) {
            this.view = view;
        }

        public void show(String text) {
            view.setText(text);
            view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
