package app.support;

import app.events.NavigationAction;
import app.events.NavigationEvent;

import java.util.function.Supplier;

/**
 * An option of the company page's "no companies" sheet (app.screen2.HomeController): the event its
 * choice sends. Kind 1 leaves the page (EXIT), kind 2 logs the account out (LOGOUT_ACCOUNT); the
 * page adds each only while it allows that way out.
 */
public final class SupportOption implements Supplier<Object> {
    public final int kind;

    public SupportOption(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return new NavigationEvent(NavigationAction.EXIT, null);
            case 2:
                return new NavigationEvent(NavigationAction.LOGOUT_ACCOUNT, null);
            default:
                throw new IllegalStateException("No support option of kind " + kind);
        }
    }
}
