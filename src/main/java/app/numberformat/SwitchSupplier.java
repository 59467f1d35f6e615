/*
 * Defers building one object until get() is called. The kind fixed at construction picks a branch,
 * and that branch casts target and argument to the types it needs, so a pair with the wrong types
 * throws ClassCastException. Most branches build a screen or presenter from the appContext or
 * services reachable from target, feed argument into it and set its transition. Several branches
 * also store the result back on target before returning it. One branch returns a Boolean
 * comparison, and the default applies target as a Function.
 */
package app.numberformat;

import actions.ClickAction;
import core.AppContext;
import connection.ConnectionState;
import app.settings.contact.ContactSettingsPresenter;
import contactview.ContactSettingsView;
import app.ui.contract.ImagePreviewEvent;
import app.ui.contract.UrlEvent;
import converters.ValueConverter;
import app.driver.credit.CreditInfoFlow;
import context.BaseContext;
import events.TripAction;
import events.WorkingRadiusEvent;
import app.screen.factory.ScreenContext;
import app.screen.ScreenFeature;
import flow.FlowHost;
import flow.FlowStep;
import flow.StatusFlow;
import flow.StatusTracker;
import app.screen2.EventMapper;
import home.HomePresenter;
import home.HomeScreen;
import icons.IconProvider;
import app.orders2.DetailScreen;
import app.orders2.PaymentPresenter;
import app.orders2.ScreenInitializer;
import app.orders2.TopUpPresenter;
import driver.offer.IncomingOfferPresenter;
import info.InfoPresenter;
import infoview.InfoView;
import lists.ListScreen;
import strings.Strings;
import model.ChargeDetails;
import model.DetailData;
import model.DocumentInfo;
import model.FlowArgs;
import model.UrlConfig;
import orders.Offer;
import app.dispatch3.OfferManager;
import order.OrderScreen;
import app.orders.model.OrderKey;
import app.tuple.Pair2;
import payment.PaymentRequest;
import topup.TopUpArgs;
import bratetix.PickerRow;
import post.PostUrlScreen;
import postdata.PostData;
import postevents.PostEvent;
import presenter.Presenter;
import model.CancelReason;
import scope.ScopedController;
import screen.ChargeScreen;
import screen.DocumentScreen;
import screen.DocumentType;
import screen.HostScreen;
import screen.InfoScreen;
import screen.MenuScreen;
import screen.ScreenScope;
import screen.SortScreen;
import screen.StatusScreen;
import screen.ToggleScreen;
import services.AppServices;
import app.text.NonBlankText;
import app.ui2.TransitionType;
import view.ViewContainer;
import view.ViewController;
import widget.TextInput;

import java.util.ArrayList;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Builds the screen, presenter or value selected by {@link #kind} from the two captured objects.
 */
public final class SwitchSupplier implements Supplier {

    /**
     * Explicit branches cover 0 to 22; any other value falls to the default branch.
     */
    public final int kind;

    /**
     * The object the chosen branch reads context, services or state from, and sometimes writes its
     * result into.
     */
    public final Object target;

    /**
     * The per-call payload, whose expected runtime type depends on kind.
     */
    public final Object argument;

    public SwitchSupplier(int kind, Object target, Object argument) {

        this.kind = kind;

        this.target = target;

        this.argument = argument;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:

                return new UrlManager((UrlConfig) argument, ((AppServices) target).strings(), ((AppServices) target).numberFormatter());
            case 1:
                // The request's value goes through ValueConverter first, and the result is
                // whatever repository().request returns.
                return ((CreditInfoFlow) target).repository().request(((PaymentRequest) argument).target, ValueConverter.convert(((PaymentRequest) argument).value));
            case 2:

                return new WorkingRadiusEvent((TripAction) target, (CancelReason) argument);
            case 3:
                // Returns a Boolean that is true when the row's code equals argument; a null code
                // throws NullPointerException from equals.
                return ((String) ((PickerRow) target).code.get()).equals((String) argument);
            case 4:



                ScreenScope screenScope = (ScreenScope) target;
                // The getClass call dereferences screenScope, so a null scope fails here before
                // the controller is constructed.
                screenScope.getClass();

                return new ScopedController((ViewContainer) argument, screenScope);
            case 5:




                ((MenuScreen) target).owner.handler.getClass();
                // The getClass call before this line fails with NullPointerException when the menu
                // screen's owner handler is null, so nothing is built in that case.
                Presenter homePresenter = new HomePresenter((ViewContainer) argument);
                HomeScreen homeScreen = (HomeScreen) homePresenter.view;
                homeScreen.backButton.setIcon(homePresenter.icons.get("ARROW_LEFT"));
                AppServices appServices = homePresenter.services;
                homeScreen.title.setText(appServices.strings().getOkText());
                homeScreen.subtitle.setText(appServices.strings().getHomeSubtitle());
                // The action button's click goes to an EventMapper with kind 2; the back button
                // only gets an icon.
                homeScreen.actionButton.setOnClick(new EventMapper(2));
                return homePresenter;
            case 6:




                ((InfoScreen) target).owner.handler.getClass();
                // The getClass call above checks the info screen's owner handler in the same way;
                // here the back button is hidden instead.
                Presenter infoPresenter = new InfoPresenter((ViewContainer) argument, 2);
                InfoView infoView = (InfoView) infoPresenter.view;
                infoView.backButton.setVisible(false);
                AppServices infoServices = infoPresenter.services;
                infoView.title.setText(infoServices.strings().getOkText());
                infoView.subtitle.setText(infoServices.strings().getInfoSubtitle());
                infoView.actionButton.setOnClick(new ClickAction(infoPresenter, 29));
                return infoPresenter;
            case 7:






                ((DetailScreen) target).owner.handler.getClass();
                // The getClass call above checks the detail screen's owner handler. The labels,
                // input types, button texts and avatar are set before initialized is raised, the
                // login field is filled after it, and the target DetailScreen is attached only
                // once the view is fully configured.
                ContactSettingsPresenter contactSettingsPresenter = new ContactSettingsPresenter((ViewContainer) argument);
                Strings strings = contactSettingsPresenter.services.strings();
                ContactSettingsView contactView = (ContactSettingsView) contactSettingsPresenter.view;
                IconProvider icons = contactSettingsPresenter.icons;
                contactView.backButton.setIcon(icons.get("ARROW_LEFT"));
                contactView.backButton.setContentDescription(strings.getBackDescription());
                contactView.title.setText(strings.getTitle());
                TextInput primaryInput = contactView.primaryInput;
                primaryInput.setLabel(strings.getFieldLabel());
                primaryInput.setInputType(4);
                TextInput secondaryInput = contactView.secondaryInput;
                secondaryInput.setLabel(strings.getFieldLabel());
                secondaryInput.setInputType(4);
                TextInput passwordInput = contactView.passwordInput;
                passwordInput.setLabel(strings.getPasswordLabel());
                passwordInput.setInputType(129);
                TextInput linkInput = contactView.linkInput;
                linkInput.setLabel(strings.getLinkLabel());
                linkInput.setText(strings.getLinkText());
                linkInput.setInputType(16);
                contactView.saveButton.setText(strings.getSaveText());
                contactView.confirmButton.setText(strings.getOkText());
                contactView.avatar.image.setImage(icons.get("AVATAR_PLACEHOLDER"));
                contactSettingsPresenter.initialized = true;
                TextInput loginInput = contactView.loginInput;
                loginInput.setLabel(contactSettingsPresenter.services.profile().getLogin());
                loginInput.setInputType(257);
                contactSettingsPresenter.attach((DetailScreen) target);
                return contactSettingsPresenter;
            case 8:


                FlowHost flowHost = (FlowHost) target;
                flowHost.getClass();
                // The assignment expression both stores the new step as flowHost.currentStep and
                // returns that same step.
                return flowHost.currentStep = new FlowStep(flowHost, flowHost.appContext, (FlowArgs) argument);
            case 9:

                StatusTracker statusTracker = (StatusTracker) target;
                AppContext appContext = statusTracker.host.appContext;
                // The screen is stored on the tracker and given the tracker's saved state before
                // update runs, so update already sees that state. The returned field is the screen
                // built here.
                StatusScreen statusScreen = new StatusScreen(appContext, statusTracker.statusSource);
                statusTracker.statusScreen = statusScreen;
                statusScreen.state = statusTracker.settings.statusState;
                statusScreen.update((ConnectionState) argument);
                return statusTracker.statusScreen;
            case 10:
                StatusFlow statusFlow = (StatusFlow) target;
                AppContext flowContext = statusFlow.host.appContext;
                // Same order as the branch above, but with the flow's own status provider and
                // state.
                StatusScreen flowStatusScreen = new StatusScreen(flowContext, statusFlow.statusProvider);
                statusFlow.statusScreen = flowStatusScreen;
                flowStatusScreen.state = statusFlow.state;
                flowStatusScreen.update((ConnectionState) argument);
                return statusFlow.statusScreen;
            case 11:

                ChargeScreen chargeScreen = new ChargeScreen(((BaseContext) target).appContext, (ChargeDetails) argument);
                // Screens that show details, documents, lists and orders open left to right; the
                // top-up, payment, offer, post and image branches use TO_BOTTOM.
                chargeScreen.transition = TransitionType.LEFT_TO_RIGHT;
                return chargeScreen;
            case 12:
                ToggleScreen toggleScreen = new ToggleScreen(((BaseContext) target).appContext, 0);
                toggleScreen.initializer = new SortScreen(10);
                // The text is stored under ImagePreviewEvent.SHOW_IMAGE, and SortScreen with kind
                // 10 is the initializer.
                toggleScreen.putArgument(ImagePreviewEvent.SHOW_IMAGE, (NonBlankText) argument);
                toggleScreen.transition = TransitionType.TO_BOTTOM;
                return toggleScreen;
            case 13:
                DocumentScreen documentScreen = new DocumentScreen(((BaseContext) target).appContext, DocumentType.LEGAL, (DocumentInfo) argument);
                documentScreen.transition = TransitionType.LEFT_TO_RIGHT;
                return documentScreen;
            case 14:
                OfferManager offerFlow = (OfferManager) target;
                HostScreen hostScreen = (HostScreen) offerFlow.activeScreen;
                Offer offer = (Offer) argument;
                IncomingOfferPresenter incomingOfferPresenter = new IncomingOfferPresenter(hostScreen.appContext, offer);
                incomingOfferPresenter.transition = TransitionType.TO_BOTTOM;
                // The offer and its presenter are recorded together as offerFlow.current before
                // the presenter is returned.
                offerFlow.current = new Pair2(offer, incomingOfferPresenter);
                return incomingOfferPresenter;
            case 15:
                ScreenFeature screenFeature = (ScreenFeature) target;
                // The Integer argument is formatted with the services' number formatter, and the
                // result of showText is returned.
                return screenFeature.view().showText(screenFeature.services.numberFormatter().formatInteger((Integer) argument));
            case 16:

                PostUrlScreen postUrlScreen = new PostUrlScreen(((ScreenContext) target).appContext);
                postUrlScreen.initializer = new ScreenInitializer(24);
                // The post data is stored under PostEvent.POST_URL, and ScreenInitializer with
                // kind 24 is the initializer.
                postUrlScreen.putArgument(PostEvent.POST_URL, (PostData) argument);
                postUrlScreen.transition = TransitionType.TO_BOTTOM;
                return postUrlScreen;
            case 17:
                ListScreen listScreen = new ListScreen(((ScreenContext) target).appContext, (ArrayList) argument);
                listScreen.transition = TransitionType.LEFT_TO_RIGHT;
                return listScreen;
            case 18:

                TopUpPresenter topUpPresenter = new TopUpPresenter(((ScreenContext) target).appContext, (TopUpArgs) argument);
                topUpPresenter.transition = TransitionType.TO_BOTTOM;
                return topUpPresenter;
            case 19:

                OrderScreen orderScreen = new OrderScreen(((ScreenContext) target).appContext, (OrderKey) argument);
                orderScreen.transition = TransitionType.LEFT_TO_RIGHT;
                return orderScreen;
            case 20:
                return new DetailScreen(((ScreenContext) target).appContext, (DetailData) argument, true, true, false, TransitionType.LEFT_TO_RIGHT, false);
            case 21:
                ToggleScreen urlToggleScreen = new ToggleScreen(((ScreenContext) target).appContext, 1);
                urlToggleScreen.initializer = new SortScreen(12);
                // The URL string is stored under UrlEvent.OPEN_URL, and the initializer is
                // SortScreen with kind 12 instead of 10.
                urlToggleScreen.putArgument(UrlEvent.OPEN_URL, (String) argument);
                urlToggleScreen.transition = TransitionType.LEFT_TO_RIGHT;
                return urlToggleScreen;
            case 22:

                PaymentPresenter paymentPresenter = new PaymentPresenter(((ScreenContext) target).appContext, (TopUpArgs) argument);
                paymentPresenter.transition = TransitionType.TO_BOTTOM;
                return paymentPresenter;
            default:
                // Any kind outside 0 to 22 lands here: target must be a Function, it is applied to
                // the CancelReason, and the result is cast to ViewController.
                return (ViewController) ((Function) target).apply((CancelReason) argument);
        }
    }
}
