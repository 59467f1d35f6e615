/*
 * Holds one notification row's view, which goes up to UrlCodec, together with the two handles the
 * row's title and body texts are shown through, so one notification's fields can be bound to them.
 */
package app.notifications.ui;

import android.view.View;

import app.list.UrlCodec;
import app.notifications.NotificationItemView;
import app.screens.RecaptchaHandle;

/** The holder of a notification row: its title and body texts. */
public final class NotificationViewHolder extends UrlCodec implements NotificationItemView {
    public final RecaptchaHandle titleText;
    public final RecaptchaHandle bodyText;

    public NotificationViewHolder(View itemView, RecaptchaHandle titleText, RecaptchaHandle bodyText) {
        super(itemView);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
