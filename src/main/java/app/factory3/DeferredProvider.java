/*
 * A Supplier whose get() produces one of twelve unrelated values, chosen by kind, from a single
 * source object that is cast per case. Several cases build screens or controllers for onboarding
 * steps, and some read a location or value held by a fragment, holder or store. One builds a
 * digest of a ListKey, and one turns a login navigation into a deferred action. Kinds outside 0 to
 * 10 all take the default branch.
 */
package app.factory3;

import io.reactivex.rxjava3.core.Single;
import app.async.action.ValueToAction;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.rx.single.MappedSingle;

import app.binding.NavigationBinding;

import app.digest.DigestBuilder;

import app.navigation.NavigationScreen;

import app.screens.FormScreen;

import screen.Screen;

import com.google.android.gms.internal.measurement.M_2;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import app.orders2.DialogScreen;
import app.orders2.DriverOnTheWayController;
import app.orders2.LocationAwareScreen;
import app.orders2.LoginController;
import app.orders2.OrderFragment;
import app.orders2.VehiclePresenter;

import app.orders.ValueMapper;

import app.inappmessaging.MultiTypeCallback;

import app.dispatch5.DispatchAdapter;
import app.dispatch5.MainScreenFactory;

import app.screen.factory.DriverActivityLauncher;
import app.screen.factory.ScreenContext;

import app.ui2.NavigationController;

import driver.offer.OfferFragment;
import driver.onboarding.DriverOnboardingStep;
import driver.onboarding.RegistrationSuccessController;

import app.model.Location;

import app.common.ValueHolder;

import app.store.StateStore;

import app.util.Utils;

import java.util.function.Supplier;

public final class DeferredProvider implements Supplier {
    public final Object source;
    // Selects which value get() produces.
    public final int kind;

    public DeferredProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Stays null unless case 1 finds a FormScreen, so get() can return null there.
        NavigationBinding adapter = null;
        Object o = this.source;
        switch (kind) {
            case 0 -> {
                ListKey listKey = (ListKey) o;
                // The digest takes the mapped items joined with ", ", then the limit, then the
                // sorted flag, in that order.
                DigestBuilder builder = new DigestBuilder(23);
                ValueMapper messageTransform = new ValueMapper(0x1b);
                builder.add(Utils.join(listKey.items, ", ", messageTransform));

                builder.add(M_2.i(listKey.limit));
                builder.add(listKey.sorted);
                return builder.build();
            }
            case 1 -> {
                NavigationController navigation = (NavigationController) ((LocationAwareScreen) o).navigation();
                // Any navigation that is not a FormScreen yields null.
                if (navigation instanceof FormScreen) {
                    NavigationScreen f5MandatoryByDefault = (NavigationScreen) (FormScreen) navigation;
                    adapter = new NavigationBinding(f5MandatoryByDefault, f5MandatoryByDefault, f5MandatoryByDefault.route());
                }
                return adapter;
            }
            case 2 -> {
                LoginController controller = (LoginController) o;
                ScreenContext context = controller.screenContext;
                MainScreenFactory ofServerProvider = new MainScreenFactory(context, 0x17);

                app.screen.factory.DriverActivityLauncher screenLauncher = new DriverActivityLauncher(context, 5);
                // The navigator opens the main screen for the controller using the factory and
                // launcher. The resulting Single is mapped by a DispatchAdapter and then wrapped
                // with a MultiTypeCallback into an action, each step going through the assembly
                // hooks.
                Single rxDriverActivityLauncher = context.navigator.open(controller, ofServerProvider, screenLauncher);

                DispatchAdapter adapter2 = new DispatchAdapter(22);
                rxDriverActivityLauncher.getClass();
                Single adaptedAction = RxJavaPlugins.onAssembly(new MappedSingle(rxDriverActivityLauncher, adapter2, 1));

                MultiTypeCallback notificationDto = new MultiTypeCallback(20);
                adaptedAction.getClass();
                return RxJavaPlugins.onAssembly(new ValueToAction(5, adaptedAction, notificationDto));
            }
            case 3 -> {
                // Returns the location held in the fragment model's state at call time.
                return (Location) ((OrderFragment) o).model().state.location;
            }
            case 4 -> {
                // Returns the location held in the fragment model's state at call time.
                return (Location) ((OfferFragment) o).model().state.location;
            }
            case 5 -> {
                return ((ValueHolder) o).value;
            }
            case 6 -> {
                int screenId = DriverOnTheWayActivity.screenId;
                return (DriverOnTheWayController) ((DriverOnTheWayActivity) o).controller();
            }
            case 7 -> {
                // The source must be a Long; e.g. 42 gives "Exception during handling
                // AcknowledgeId=42".
                return "Exception during handling AcknowledgeId=" + ((Long) o);
            }
            case 8 -> {
                DriverOnboardingStep step = (DriverOnboardingStep) o;
                boolean enabled = step.options().enabled;
                // The step options' enabled flag is passed through to the dialog, and the parent
                // link is cleared before returning.
                Screen screen = new DialogScreen(step.host.activity, true, enabled, true);
                screen.parentScreen = null;
                return screen;
            }
            case 9 -> {
                // Both this and the next case build on the activity of the step's host.
                return new RegistrationSuccessController((DriverOnboardingStep) o, ((DriverOnboardingStep) o).host.activity);
            }
            case 10 -> {
                return new VehiclePresenter(((DriverOnboardingStep) o).host.activity, true);
            }
            default -> {
                // Any kind above 10 reads the store's current value.
                StateStore store = (StateStore) o;
                return store.current.value;
            }
        }
    }
}
