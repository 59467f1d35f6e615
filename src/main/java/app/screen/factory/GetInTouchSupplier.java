/*
 * Creates a fresh PhoneNumberState for the GET_IN_TOUCH screen kind from the stored source on
 * every get call, with its transition set to LEFT_TO_RIGHT. Both branches build the same object,
 * so the kind value has no effect on the result.
 */
package app.screen.factory;

import domain.GetInTouchSource;

import ui.PhoneNumberState;
import ui.ScreenKind;

import app.ui2.TransitionType;

import java.util.function.Supplier;

public final class GetInTouchSupplier implements Supplier {
    public final int kind;
    public final ScreenContext owner;
    public final GetInTouchSource source;

    public GetInTouchSupplier(ScreenContext ctx, GetInTouchSource src, int k) {
        kind = k; owner = ctx; source = src;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                PhoneNumberState s = new PhoneNumberState(owner.appContext,
                        ScreenKind.GET_IN_TOUCH, source);
                // Set after construction, so it overrides any transition the constructor assigned.
                s.transition = TransitionType.LEFT_TO_RIGHT;
                return s;
            }
            default -> {
                PhoneNumberState s = new PhoneNumberState(owner.appContext,
                        ScreenKind.GET_IN_TOUCH, source);
                s.transition = TransitionType.LEFT_TO_RIGHT;
                return s;
            }
        }
    }
}
