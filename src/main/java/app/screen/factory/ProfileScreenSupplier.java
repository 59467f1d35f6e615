/*
 * Builds one of four profile-related screens on each get call. For kinds 0 to 2 the payload is a
 * ScreenContext supplying appContext, and allowEmpty goes straight to the screen. For any other
 * kind the payload is a ProfileStep, and a picker is filled with the host model's profiles in
 * sorted order. A payload of the wrong type for the kind throws ClassCastException.
 */
package app.screen.factory;

import common.SessionLogger;

import domain.ProfileCollection;

import driver.onboarding.Screen;
import ui.SelectProfileScreen;
import app.screens.SortScreen;

import screens.ProfileChoiceScreen;
import app.orders2.ProfilePresenter;
import app.orders2.VehiclePresenter;

import app.ui.contract.ProfilePickEvent;

import app.ui2.TransitionType;

import driver.onboarding.ProfileStep;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class ProfileScreenSupplier implements Supplier {
    public final boolean allowEmpty;
    public final int kind;
    public final Object payload;

    public ProfileScreenSupplier(int k, Object p, boolean flag) {
        kind = k; payload = p; allowEmpty = flag;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                ScreenContext ctx = (ScreenContext) payload;
                ProfileChoiceScreen s = new ProfileChoiceScreen(ctx.appContext, allowEmpty, false, false);
                s.transition = TransitionType.LEFT_TO_RIGHT;
                return s;
            }
            case 1 -> {
                ScreenContext ctx = (ScreenContext) payload;
                return new ProfilePresenter(ctx.appContext, allowEmpty);
            }
            case 2 -> {
                ScreenContext ctx = (ScreenContext) payload;
                VehiclePresenter v = new VehiclePresenter(ctx.appContext, allowEmpty);
                // The chained assignment sets both fields to LEFT_TO_RIGHT.
                v.transition = v.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                return v;
            }
            default -> {
                Screen parent = ((ProfileStep) payload).screen;
                ProfileCollection profiles = parent.host.model.profiles;

                SelectProfileScreen scr = new SelectProfileScreen(parent.context);
                scr.openTransition = TransitionType.LEFT_TO_RIGHT;
                scr.sort = new SortScreen(7);

                int count = profiles.size();
                // Throws when there are no profiles, after the screen object is created but before
                // it is filled; a single profile is only logged, not refused.
                if (count == 0) {
                    throw new RuntimeException("Start SelectProfileController without profiles");
                }
                if (count == 1) {
                    scr.logger.log("Start SelectProfileController with single profile");
                }

                // The copy lets the sort below leave profiles.items untouched; a null items field
                // becomes an empty list.
                List list = profiles.items != null ? new ArrayList<>(profiles.items)
                        : new ArrayList<>();
                list.sort(new SessionLogger(11));
                // The null is added after sorting, so it always ends the list, and only when both
                // the collection and this supplier allow an empty choice.
                if (profiles.hasEmptyOption && allowEmpty) {
                    list.add(null);
                }

                scr.setProfiles(ProfilePickEvent.SHOW_PROFILES, list);
                return scr;
            }
        }
    }
}
