package app.widgets;

import app.state.SupportContact;

/** Checks on support's contact. */
public final class ContactChecks {
    private ContactChecks() {
    }

    /** True when there is a phone number or an e-mail address to reach support. */
    public static boolean hasContact(SupportContact contact) {
        return contact != null && (notBlank(contact.phone) || notBlank(contact.email));
    }

    private static boolean notBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
