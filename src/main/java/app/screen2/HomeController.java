/*
 * Runs the home screen. createState builds the HomeScreen and its bindings, buildGraph merges the
 * screen's click, selection and dialog streams into one event stream, and handleAction reacts to
 * CompanyEvents. Its reactions are navigating, toggling buttons, showing a support sheet or
 * filling the company list. handleAction sets hasPhone and hasEmail; FlagPredicate reads hasPhone
 * at click time, and the support sheet reads both. Both flags start false. buildGraph and
 * handleAction cast state to HomeScreen, so they expect the screen that createState returns.
 */
package app.screen2;

import app.ui.binding.ConnectionState;
import app.ui.contract.CompanyEvent;
import app.ui.contract.CompanySelectEvent;
import app.urls.ActionStore;
import sheets.ActionSheet;
import bratetix.ViewFieldMapper;
import app.screens.SortScreen;
import io.reactivex.rxjava3.disposables.Disposable;
import app.screen.factory.ScreenContext;
import core.BaseEvent;
import app.sockets.SocketEvent;
import strings.Strings;
import app.support.SupportOption;

import java.util.List;

import app.rx.ops.TransformedStream;
import io.reactivex.rxjava3.core.Observable;

import app.events.NavigationAction;

import binding.CompanyListBinding;
import binding.PresenterBase;
import binding.TextBinding2;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import subjects.EventRelay;

public final class HomeController extends ConnectionState {

    /**
     * Set only by events of ordinal 2. It shows or hides the exit button, sends exit clicks to
     * EXIT when true and to LOGOUT_ACCOUNT when false, and adds the phone option to the support
     * sheet.
     */
    public boolean hasPhone;

    /**
     * Set only by events of ordinal 3. It shows or hides the logout button and adds the email
     * option to the support sheet.
     */
    public boolean hasEmail;

    public HomeController(ScreenContext context) { super(context); }

    /**
     * The navigator and company-list bindings are attached before the screen is returned, because
     * buildGraph later reads dialogHandler.selections.
     */
    @Override public final PresenterBase createState() {
        HomeScreen homeScreen = new HomeScreen(this);
        ViewFieldMapper dataStream = new ViewFieldMapper(19);
        homeScreen.navigator = new TextBinding2(homeScreen, dataStream);
        ViewFieldMapper viewEvent = new ViewFieldMapper(20);
        homeScreen.dialogHandler = new CompanyListBinding(homeScreen, viewEvent);
        return homeScreen;
    }

    @Override public final Observable buildGraph() {
        ActionStore connectionObservable = new ActionStore(this, new SortScreen(13));
        HomeScreen homeScreen = (HomeScreen) this.state;
        EventRelay exitClicks = homeScreen.exitButton.clicks;
        FlagPredicate flagPredicate = new FlagPredicate(this, 0);
        // The same exit clicks feed two branches whose predicates are complements. Kind 0 passes
        // clicks while hasPhone is set and EventMapper(0) maps them to EXIT. Kind 1 passes the
        // rest and EventMapper(1) maps them to LOGOUT_ACCOUNT. So a click at a moment when
        // hasPhone is unchanged passes exactly one branch.
        Observable updateDataStream = RxJavaPlugins.onAssembly(new TransformedStream(exitClicks, flagPredicate, 4));
        EventMapper sortScreen = new EventMapper(0);
        connectionObservable.merge(RxJavaPlugins.onAssembly(new TransformedStream(updateDataStream, sortScreen, 3)));
        EventRelay exitClicks1 = homeScreen.exitButton.clicks;
        FlagPredicate flagPredicate1 = new FlagPredicate(this, 1);
        Observable tripConsumable = RxJavaPlugins.onAssembly(new TransformedStream(exitClicks1, flagPredicate1, 4));
        EventMapper tripState = new EventMapper(1);
        connectionObservable.merge(RxJavaPlugins.onAssembly(new TransformedStream(tripConsumable, tripState, 3)));
        // Logout clicks emit LOGOUT_ACCOUNT directly, whatever the flags are.
        connectionObservable.bindClick(homeScreen.logoutButton, NavigationAction.LOGOUT_ACCOUNT);
        // Company selections are mapped through ViewFieldMapper(21) and tagged COMPANY_SELECTED.
        connectionObservable.bindMapped(homeScreen.dialogHandler.selections, NavigationAction.COMPANY_SELECTED, new ViewFieldMapper(21));
        connectionObservable.merge(homeScreen.dialogs.results);
        return connectionObservable.build();
    }

    @Override public final void handleAction(BaseEvent event) {
        CompanyEvent companyEvent = (CompanyEvent) event;
        // Dispatches on the ordinal of the event type, so reordering CompanySelectEvent constants
        // changes the behavior. Ordinals above 5 are ignored, and a type that is not a
        // CompanySelectEvent fails with ClassCastException.
        switch (((CompanySelectEvent) companyEvent.type).ordinal()) {
            case 0: {
                HomeScreen homeScreen = (HomeScreen) this.state;
                Strings strings = this.resources.get();
                // Opens a page described by a SocketEvent built from the current strings.
                SocketEvent socketEvent = new SocketEvent(strings, 1);
                homeScreen.router.navigate(socketEvent);
                break;
            }
            case 1: {
                HomeScreen homeScreen = (HomeScreen) this.state;
                homeScreen.router.back();
                break;
            }
            case 2: {
                // The payload must be a Boolean, and null fails on unboxing. Storing the flag
                // before showing the button keeps the click filters in step with what is visible.
                hasPhone = (boolean) companyEvent.payload;
                HomeScreen homeScreen = (HomeScreen) this.state;
                homeScreen.exitButton.visible.accept(hasPhone);
                break;
            }
            case 3: {
                hasEmail = (boolean) companyEvent.payload;
                HomeScreen homeScreen = (HomeScreen) this.state;
                homeScreen.logoutButton.visible.accept(hasEmail);
                break;
            }
            case 4: {
                // The sheet lists only the contact options whose flag is set; with both flags
                // false it shows just the title and message. Choosing an option arrives through
                // dialogs.results, which buildGraph merged.
                ActionSheet bottomSheetBuilder = new ActionSheet(3);
                bottomSheetBuilder.title = this.resources.get().supportTitle();
                bottomSheetBuilder.message = this.resources.get().supportMessage();
                if (hasPhone) bottomSheetBuilder.addOption(new SupportOption(1), this.resources.get().phoneOptionLabel());
                if (hasEmail) bottomSheetBuilder.addOption(new SupportOption(2), this.resources.get().emailOptionLabel());
                HomeScreen homeScreen = (HomeScreen) this.state;
                homeScreen.dialogs.show(bottomSheetBuilder.build());
                break;
            }
            case 5: {
                Object list = companyEvent.payload;
                HomeScreen homeScreen = (HomeScreen) this.state;
                // The payload is cast to a raw List and replaces the items in the company list
                // binding.
                homeScreen.dialogHandler.setItems((List) list);
                break;
            }
        }
    }
}
