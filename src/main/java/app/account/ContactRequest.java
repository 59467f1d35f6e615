package app.account;

import android.content.Intent;
import android.net.Uri;

import app.state.SupportContact;

import java.util.concurrent.Callable;

/**
 * Reaches support, by kind: 1 from the settings' "Get in touch": the phone dialer with support's
 * number, or the mail app with its address when there is no number.
 */
public final class ContactRequest implements Callable<Object> {
    public final AccountActions actions;
    public final SupportContact contact;
    public final int kind;

    public ContactRequest(AccountActions actions, SupportContact contact, int kind) {
        this.actions = actions;
        this.contact = contact;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 1) {
            throw new IllegalStateException("No contact request of kind " + kind);
        }
        if (contact == null) {
            throw new IllegalStateException("Support gave no contact");
        }
        if (contact.phone != null && !contact.phone.trim().isEmpty()) {
            return actions.start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.phone.trim())));
        }
        if (contact.email != null && !contact.email.trim().isEmpty()) {
            return actions.start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact.email.trim())));
        }
        throw new IllegalStateException("Support gave no contact");
    }
}
