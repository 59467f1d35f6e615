package common;

import app.account.Profile;

import java.util.Comparator;

/**
 * Comparators chosen by kind. Kind 11 orders the profiles of the registration's profile selection
 * (app.screen.factory.ProfileScreenSupplier) by id, ignoring case; profiles without an id go last.
 */
public final class SessionLogger implements Comparator {
    public final int kind;

    public SessionLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 11: {
                String a = ((Profile) first).id;
                String b = ((Profile) second).id;
                if (a == null || b == null) {
                    return a == null ? (b == null ? 0 : 1) : -1;
                }
                return String.CASE_INSENSITIVE_ORDER.compare(a, b);
            }
            default:
                throw new IllegalStateException("No comparator of kind " + kind);
        }
    }
}
