/*
 * Runs one of ten wallet screens, picked by the integer given to the constructor: a code entry
 * screen, a contact form, a profile form, an instruction page, a result page, a notification list,
 * a top-up method list, a top-up confirmation, a top-up status page, and a transaction history
 * that any value outside 0 to 8 selects. createState builds the bindings object for that screen.
 * events turns the user's clicks, text edits, focus changes, list gestures and dialog results into
 * one action stream through an ActionStore. reduce applies incoming events to those bindings. All
 * three switch on the same type value, and events and reduce cast screenState to the class that
 * createState makes for it, so the three switches must change together. Texts, icons and money
 * formatting come from WalletTexts, the icons ScreenContext and the AppResources provider, and the
 * confirmation screen also opens input, message and selection dialogs on its dialog host.
 */
package app.wallet.flow;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Action;

import lg.d_2;
import lg.o_2;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.account.AccountState;
import app.account.ui.StateSelector;
import app.adapters.TextConsumerAdapter;
import app.callbacks.CodeInputCallback;
import app.combiners.LatestValueCombiner;
import app.common.Icon;
import app.common.Region;
import appresources.AppResources;
import app.context.ScreenContext;
import app.data.DataStream;
import app.data.DialogController;
import app.dispatch2.DispatchAdapter;
import driver.bubble.EventSupplier;
import app.driver.bubble.SessionLogger;
import app.driver.credit.ActivityFieldExtractor;
import app.filters.Predicate2;
import screenbase.FeatureBase;
import app.ui.screen.ViewHost;
import core.BaseEvent;
import app.inappmessaging.ComponentHolder;
import app.inappmessaging.HeaderRow;
import app.layout.ScreenConfigurator;
import app.numberformat.ActivityFormatter;
import model.Amount;
import app.numberformat.MoneyFormatter;
import app.orders.RecaptchaHolder;
import app.orders.ValueMapper;
import payments.PaymentMethod;
import domain.PaymentMethod2;
import app.payment.PaymentViewModel;
import wallet.SelectedCard;
import paymentnames.PaymentMethodNames;
import app.platform.RecaptchaHandle;
import app.presentation.ViewFieldGetter;
import app.pricing.ContactInputHandler;
import app.pricing.TripPricingFunction;
import app.screen.SortScreen;
import app.screen.fields.ScreenFieldGetter;
import app.screen.toolbar.ActionMapper;
import app.screen.toolbar.ToolbarScreen;
import app.ui.binding.BaseBinding;
import binding.ButtonBinding;
import app.ui.binding.ButtonBinding2;
import binding.DataBinding;
import binding.DialogHost;
import app.ui.binding.ImageBinding;
import app.ui.binding.LoadAction;
import binding.PresenterBase;
import binding.SwitchBinding;
import binding.TextBinding;
import binding.TextBinding2;
import bratetix.ViewFieldMapper;
import app.ui.callbacks.RoutedConsumer;
import app.ui.common.FocusMapper;
import app.ui.common.LoadingContent;
import dialogactions.DialogAction;
import app.ui2.ContactAction;
import app.ui2.DialogButton;
import app.ui2.DialogType;
import app.ui2.InstructionAction;
import app.ui2.NotificationsAction;
import app.ui2.ProfileAction;
import app.ui2.ResultAction;
import events.TopUpActionType;
import app.ui2.TopUpMethodsAction;
import app.ui2.TopUpStatusAction;
import app.ui2.TransactionsAction;
import app.ui2.TransitionConfig;
import app.urls.ActionStore;
import app.urls.InputDialog;
import dialogs.SelectionDialog;
import app.urls.UrlCodec;
import app.util.DateUtils;
import app.util.ListSection;
import app.util.MoneyMath;
import app.util.Utils;
import app.wallet.event.CodeEvent;
import app.wallet.event.CodeEventKind;
import app.wallet.event.ContactEvent;
import app.wallet.event.ContactEventKind;
import app.wallet.event.ContactFieldError;
import app.wallet.event.InstructionEvent;
import app.wallet.event.InstructionEventKind;
import app.wallet.event.NotificationsEvent;
import app.wallet.event.NotificationsEventKind;
import app.wallet.event.ProfileEvent;
import app.wallet.event.ProfileEventKind;
import app.wallet.event.ProfileFieldError;
import app.wallet.event.ResultEvent;
import app.wallet.event.ResultEventKind;
import app.wallet.event.TopUpConfirmEvent;
import app.wallet.event.TopUpConfirmEventKind;
import events.TopUpErrorKind;
import app.wallet.event.TopUpMethodsEvent;
import app.wallet.event.TopUpMethodsEventKind;
import app.wallet.event.TopUpStatus;
import app.wallet.event.TopUpStatusEvent;
import app.wallet.event.TopUpStatusEventKind;
import app.wallet.event.TopUpSummary;
import app.wallet.event.TransactionsEvent;
import app.wallet.event.TransactionsEventKind;
import app.wallet.event.TransactionsPage;
import app.wallet.mapping.TopUpEventMapper;
import app.wallet.notifications.NotificationsScreen;
import app.wallet.profile.InstructionScreen;
import app.wallet.profile.ProfileInputHandler;
import app.wallet.result.ResultScreen;
import app.wallet.texts.WalletTexts;
import app.wallet.topup.TopUpFieldGetter;
import app.wallet.topup.confirm.SummaryRow;
import app.wallet.topup.confirm.TopUpConfirmScreen;
import app.wallet.topup.confirm.TopUpMessage;
import app.wallet.topup.methods.TopUpMethodsScreen;
import app.wallet.topup.status.TopUpStatusScreen;
import app.wallet.transactions.TransactionRowMapper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableWithLatestFrom;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Each instance serves one screen for its whole life, because type is final and every method reads
 * it to choose its branch.
 */
public final class ScreenFlow extends FeatureBase {
    /**
     * Screen selector read by events, createState and reduce: 0 to 8 pick the first nine screens,
     * and every other value, negatives included, falls to the transaction history branch of each
     * switch.
     */
    public final int type;

    /**
     * Stores the screen selector, then hands the host to FeatureBase with the fixed argument 2.
     * The value of i is not range-checked, since every number outside 0 to 8 is handled by the
     * default branches.
     */
    public ScreenFlow(ViewHost flowComponent, int i) {
        this.type = i;
        super(flowComponent, 2);
    }

    /** The icons of the wallet's screens, as icons (FeatureBase.icons gives their drawables). */
    public final ScreenContext icons = new ScreenContext(super.icons);

    /**
     * Builds a new WalletTexts over the activity on every call, so handlers that need several
     * strings keep one instance in a local, as the top-up confirm and status branches of reduce
     * do.
     */
    public WalletTexts walletTexts() {
        return new WalletTexts(context.activity);
    }

    /** The texts of the credit history screen (TransactionsPresenter mode 1). */
    public labels.WalletStrings labels() {
        // Like walletTexts, builds a fresh instance over the activity each time it is called, with
        // nothing cached on the flow.
        return new labels.WalletStrings(context.activity);
    }

    /** The colors of the theme the flow's activity is shown in. */
    public final app.theme.ScreenTheme theme = new app.theme.ScreenTheme(context.activity);

    /**
     * Builds the action stream for the current screen. Each branch makes an ActionStore with its
     * own mapper or configurator, binds the screen's controls to action constants and returns
     * build(). bindClick maps a click to a fixed action, bindText and bindStream also pass a
     * handler or mapper for the emitted value, and merge adds streams that already carry actions,
     * such as dialog results. Every branch depends on screenState being the object that
     * createState built for the same type, or its cast throws ClassCastException.
     */
    @Override
    public final Observable events() {
        switch (this.type) {
            case 0:
                // Code entry screen: back asks for the EXIT dialog type, each text edit goes
                // through a side-effect stage and a timed stage before mapping, and submit clicks
                // carry the latest code.
                ActionStore actionStore = new ActionStore(this, new ScreenConfigurator(24));
                ScreenState screenState = (ScreenState) this.screenState;
                actionStore.bindClick(screenState.backButton, DialogType.EXIT);
                ButtonBinding codeInput = screenState.codeInput;
                CodeInputCallback codeInputCallback = new CodeInputCallback(this, 1);
                PublishSubject codeText = codeInput.text;
                // TextConsumerAdapter wraps the callback and becomes the onNext handler of the
                // do-on-each stage below, so it sees every raw text value before any timing is
                // applied.
                TextConsumerAdapter textConsumerAdapter = new TextConsumerAdapter(codeInputCallback, 25);
                Consumer emptyAction = Functions.emptyConsumer();
                Action emptyConsumer = Functions.EMPTY_ACTION;
                // getClass() works as a null check here, throwing NullPointerException for a null
                // subject before the operator is built, in place of the requireNonNull that the
                // public operator method would make.
                codeText.getClass();
                // ObservableDoOnEach is the operator behind doOnNext: the adapter runs for each
                // text, and the empty consumer and the empty actions fill the error, complete and
                // after-terminate slots. Wrapping it in RxJavaPlugins.onAssembly keeps any
                // installed assembly hooks in play, as the public operators do.
                Observable codeChanges = RxJavaPlugins.onAssembly(new ObservableDoOnEach(codeText, textConsumerAdapter, emptyAction, emptyConsumer, Functions.EMPTY_ACTION));
                TimeUnit unit = TimeUnit.MILLISECONDS;
                codeChanges.getClass();
                Scheduler timerScheduler = Schedulers.computation();
                // The same null checks that RxJava's public timed operators make on their unit and
                // scheduler, kept with the same messages.
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(timerScheduler, "scheduler is null");
                // The do-on-each output, the millisecond unit and the computation scheduler are
                // given to o_2 with the argument 0. Its results are moved to uiScheduler, so
                // ActionMapper and the action store receive them there rather than on a
                // computation thread.
                Observable settledChanges = RxJavaPlugins.onAssembly(new o_2(codeChanges, unit, timerScheduler, 0)).observeOn(uiScheduler);
                ActionMapper actionMapper = new ActionMapper(actionStore, 1);
                settledChanges.getClass();
                // ActionMapper turns each value into an action for this store, and the result is
                // merged as it is, since it already carries actions.
                actionStore.merge(RxJavaPlugins.onAssembly(new ObservableMap(settledChanges, actionMapper)));
                PublishSubject submitClicks = screenState.submitButton.clicks;
                PublishSubject codeText2 = screenState.codeInput.text;
                // The combiner receives each click together with the latest code text and builds
                // the submit action from them.
                LatestValueCombiner latestValueCombiner = new LatestValueCombiner(3);
                submitClicks.getClass();
                Objects.requireNonNull(codeText2, "other is null");
                // ObservableWithLatestFrom is the operator behind withLatestFrom: each submit
                // click is paired with the most recent code text. Clicks made before the code
                // subject has emitted anything are dropped, so pressing submit before any typing
                // produces no action.
                actionStore.merge(RxJavaPlugins.onAssembly(new ObservableWithLatestFrom(submitClicks, latestValueCombiner, codeText2)));
                // Results of dialogs opened on this screen flow back into the same action stream.
                actionStore.merge(screenState.dialogs.results);
                return actionStore.build();
            case 1:
                // Contact form: two text fields, a region picker and a continue button. The two
                // ContactInputHandler instances differ only in their index, 0 for email and 1 for
                // the national number, and both focus streams use FocusMapper(0).
                ActionStore actionStore2 = new ActionStore(this, new ScreenConfigurator(29));
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.screenState;
                actionStore2.bindClick(paymentViewModel.backButton, ContactAction.EXIT);
                int i = 0;
                actionStore2.bindText(paymentViewModel.emailInput, ContactAction.EMAIL_CHANGED, new ContactInputHandler(this, i));
                actionStore2.bindStream(paymentViewModel.emailInput.focus, ContactAction.EMAIL_FOCUSED, new FocusMapper(i));
                actionStore2.bindClick(paymentViewModel.regionName, ContactAction.SELECT_REGION);
                actionStore2.bindText(paymentViewModel.phoneInput, ContactAction.NATIONAL_NUMBER_CHANGED, new ContactInputHandler(this, 1));
                actionStore2.bindStream(paymentViewModel.phoneInput.focus, ContactAction.NATIONAL_NUMBER_FOCUSED, new FocusMapper(i));
                actionStore2.bindClick(paymentViewModel.continueButton, ContactAction.CONTINUE);
                actionStore2.merge(paymentViewModel.dialogs.results);
                return actionStore2.build();
            case 2:
                // Profile form: the same pattern as the contact form with four text fields. The
                // ProfileInputHandler indexes run 0 for name, 1 for surname, 2 for email and 3 for
                // the national number, and every focus stream uses FocusMapper(0).
                ActionStore actionStore3 = new ActionStore(this, new SortScreen(14));
                PaymentViewModel paymentViewModel2 = (PaymentViewModel) this.screenState;
                actionStore3.bindClick(paymentViewModel2.backButton, ProfileAction.EXIT);
                int i2 = 0;
                actionStore3.bindText(paymentViewModel2.nameInput, ProfileAction.NAME_CHANGED, new ProfileInputHandler(this, i2));
                actionStore3.bindStream(paymentViewModel2.nameInput.focus, ProfileAction.NAME_FOCUSED, new FocusMapper(i2));
                actionStore3.bindText(paymentViewModel2.surnameInput, ProfileAction.SURNAME_CHANGED, new ProfileInputHandler(this, 1));
                actionStore3.bindStream(paymentViewModel2.surnameInput.focus, ProfileAction.SURNAME_FOCUSED, new FocusMapper(i2));
                actionStore3.bindText(paymentViewModel2.emailInput, ProfileAction.EMAIL_CHANGED, new ProfileInputHandler(this, 2));
                actionStore3.bindStream(paymentViewModel2.emailInput.focus, ProfileAction.EMAIL_FOCUSED, new FocusMapper(i2));
                actionStore3.bindClick(paymentViewModel2.regionName, ProfileAction.SELECT_REGION);
                actionStore3.bindText(paymentViewModel2.phoneInput, ProfileAction.NATIONAL_NUMBER_CHANGED, new ProfileInputHandler(this, 3));
                actionStore3.bindStream(paymentViewModel2.phoneInput.focus, ProfileAction.NATIONAL_NUMBER_FOCUSED, new FocusMapper(i2));
                actionStore3.bindClick(paymentViewModel2.continueButton, ProfileAction.CONTINUE);
                actionStore3.merge(paymentViewModel2.dialogs.results);
                return actionStore3.build();
            case 3:
                // Instruction screen: only the back button is bound, so EXIT is the one action it
                // can emit.
                ActionStore actionStore4 = new ActionStore(this, new SortScreen(15));
                actionStore4.bindClick(((InstructionScreen) this.screenState).backButton, InstructionAction.EXIT);
                return actionStore4.build();
            case 4:
                // Result screen: the navigation button and the action button map to EXIT and
                // ACTION.
                ActionStore actionStore5 = new ActionStore(this, new SortScreen(19));
                ResultScreen resultScreen = (ResultScreen) this.screenState;
                actionStore5.bindClick(resultScreen.navigationButton, ResultAction.EXIT);
                actionStore5.bindClick(resultScreen.actionButton, ResultAction.ACTION);
                return actionStore5.build();
            case 5:
                // Notification list: item clicks, swipes and load-more requests each become an
                // action, each with its own StateSelector or extractor for the payload.
                ActionStore actionStore6 = new ActionStore(this, new SortScreen(23));
                NotificationsScreen notificationsScreen = (NotificationsScreen) this.screenState;
                actionStore6.bindClick(notificationsScreen.backButton, NotificationsAction.EXIT);
                // StateSelector(11) turns a clicked item into the SELECT_NOTIFICATION payload.
                actionStore6.bindStream(notificationsScreen.notificationList.itemClicks, NotificationsAction.SELECT_NOTIFICATION, new StateSelector(11));
                SwitchBinding notificationList = notificationsScreen.notificationList;
                notificationList.getClass();
                ViewFieldMapper viewFieldMapper = new ViewFieldMapper(notificationList);
                PublishSubject swipes = notificationList.swipes;
                swipes.getClass();
                // Raw swipes are passed through d_2 together with a ViewFieldMapper over the same
                // list and the argument 3, and only what it emits goes on to the map below.
                Observable acceptedSwipes = RxJavaPlugins.onAssembly(new d_2(swipes, viewFieldMapper, 3));
                ViewFieldMapper viewFieldMapper2 = new ViewFieldMapper(notificationList);
                acceptedSwipes.getClass();
                // A second ViewFieldMapper converts each swipe that got through, and
                // StateSelector(12) builds the DELETE_NOTIFICATION payload from it.
                actionStore6.bindStream(RxJavaPlugins.onAssembly(new ObservableMap(acceptedSwipes, viewFieldMapper2)), NotificationsAction.DELETE_NOTIFICATION, new StateSelector(12));
                // Load-more requests from the list become LOAD_MORE, with
                // ActivityFieldExtractor(27) producing their value.
                actionStore6.bindStream(notificationsScreen.notificationList.loadMore, NotificationsAction.LOAD_MORE, new ActivityFieldExtractor(27));
                return actionStore6.build();
            case 6:
                // Top-up method list: back and close share the same EXIT action, so both leave the
                // screen the same way.
                ActionStore actionStore7 = new ActionStore(this, new TopUpEventMapper(7));
                TopUpMethodsScreen topUpMethodsScreen = (TopUpMethodsScreen) this.screenState;
                TopUpMethodsAction exitAction = TopUpMethodsAction.EXIT;
                actionStore7.bindClick(topUpMethodsScreen.backButton, exitAction);
                actionStore7.bindClick(topUpMethodsScreen.closeButton, exitAction);
                // Picking a method sends SELECT_TOP_UP_METHOD, with its payload produced by
                // RecaptchaHolder(10) from the clicked item.
                actionStore7.bindStream(topUpMethodsScreen.methodList.itemClicks, TopUpMethodsAction.SELECT_TOP_UP_METHOD, new RecaptchaHolder(10));
                return actionStore7.build();
            case 7:
                // Top-up confirmation: back maps to CLOSE and confirm to CONFIRM. Results from
                // this screen's dialog host, on which reduce opens its code input, error and
                // selection dialogs, are merged into the same stream.
                ActionStore actionStore8 = new ActionStore(this, new TopUpEventMapper(12));
                TopUpConfirmScreen topUpConfirmScreen = (TopUpConfirmScreen) this.screenState;
                actionStore8.bindClick(topUpConfirmScreen.backButton, TopUpActionType.CLOSE);
                actionStore8.bindClick(topUpConfirmScreen.confirmButton, TopUpActionType.CONFIRM);
                actionStore8.merge(topUpConfirmScreen.dialogs.results);
                return actionStore8.build();
            case 8:
                // Top-up status: only the done button is bound, to EXIT.
                ActionStore actionStore9 = new ActionStore(this, new TopUpEventMapper(14));
                actionStore9.bindClick(((TopUpStatusScreen) this.screenState).doneButton, TopUpStatusAction.EXIT);
                return actionStore9.build();
            default:
                // Transaction history, used for every type outside 0 to 8.
                ActionStore actionStore10 = new ActionStore(this, new TopUpEventMapper(17));
                ComponentHolder componentHolder = (ComponentHolder) this.screenState;
                actionStore10.bindClick(componentHolder.backButton, TransactionsAction.EXIT);
                // Filter clicks are passed through i with Predicate2(28) before becoming
                // SET_FILTER actions valued by ValueMapper(6).
                actionStore10.bindStream(componentHolder.filterList.itemClicks.i(new Predicate2(28)), TransactionsAction.SET_FILTER, new ValueMapper(6));
                // Tapping a transaction sends SHOW_TRANSACTION_DETAILS, with ValueMapper(7)
                // deriving the payload from the clicked row.
                actionStore10.bindStream(componentHolder.transactionList.itemClicks, TransactionsAction.SHOW_TRANSACTION_DETAILS, new ValueMapper(7));
                PublishSubject loadMore = componentHolder.transactionList.loadMore;
                Predicate2 predicate2 = new Predicate2(29);
                loadMore.getClass();
                // Load-more requests are mapped by Predicate2(29) and merged without an action
                // constant, unlike the item clicks above, so that mapper supplies the whole value
                // that enters the stream.
                actionStore10.merge(RxJavaPlugins.onAssembly(new ObservableMap(loadMore, predicate2)));
                return actionStore10.build();
        }
    }

    /**
     * Creates the bindings object for the current screen. Each binding is attached through a field
     * getter whose integer picks the view it reads, and the object returned is the one that events
     * and reduce later cast screenState to. Each call builds fresh bindings and shares nothing
     * with earlier calls.
     */
    @Override
    public final PresenterBase createState() {
        switch (this.type) {
            case 0:
                // Code entry bindings: ScreenFieldGetter indexes 1 to 4 select the title, the code
                // input, the error text and the submit button, in that order.
                ScreenState screenState = new ScreenState(this);
                ScreenFieldGetter screenFieldGetter = new ScreenFieldGetter(1);
                screenState.title = new TextBinding2(screenState, screenFieldGetter);
                ScreenFieldGetter screenFieldGetter2 = new ScreenFieldGetter(2);
                screenState.codeInput = new ButtonBinding(screenState, screenFieldGetter2);
                ScreenFieldGetter screenFieldGetter3 = new ScreenFieldGetter(3);
                screenState.errorText = new TextBinding2(screenState, screenFieldGetter3);
                ScreenFieldGetter screenFieldGetter4 = new ScreenFieldGetter(4);
                screenState.submitButton = new TextBinding(screenState, screenFieldGetter4);
                return screenState;
            case 1:
                // The contact (1) and profile (2) screens both get a plain PaymentViewModel and
                // are told apart only by the fields that events and reduce use on it.
                return new PaymentViewModel(this);
            case 2:
                return new PaymentViewModel(this);
            case 3:
                // Instruction bindings: ViewFieldGetter 23 for the title and 24 for the
                // instruction text that reduce fills.
                InstructionScreen instructionScreen = new InstructionScreen(this);
                ViewFieldGetter viewFieldGetter = new ViewFieldGetter(23);
                instructionScreen.title = new TextBinding2(instructionScreen, viewFieldGetter);
                ViewFieldGetter viewFieldGetter2 = new ViewFieldGetter(24);
                instructionScreen.instruction = new TextBinding2(instructionScreen, viewFieldGetter2);
                return instructionScreen;
            case 4:
                // Result bindings use DispatchAdapter 5 to 8. Only the action button is stored in
                // a field here, while the image and the two texts are built with the screen but
                // not assigned.
                ResultScreen resultScreen = new ResultScreen(this);
                DispatchAdapter dispatchAdapter = new DispatchAdapter(5);
                new ImageBinding(resultScreen, dispatchAdapter);
                DispatchAdapter dispatchAdapter2 = new DispatchAdapter(6);
                new TextBinding2(resultScreen, dispatchAdapter2);
                DispatchAdapter dispatchAdapter3 = new DispatchAdapter(7);
                new TextBinding2(resultScreen, dispatchAdapter3);
                DispatchAdapter dispatchAdapter4 = new DispatchAdapter(8);
                resultScreen.actionButton = new TextBinding(resultScreen, dispatchAdapter4);
                return resultScreen;
            case 5:
                // Notification bindings use StateSelector 6 to 9: the title, the list, and the
                // empty-state image and text that reduce toggles against the list.
                NotificationsScreen notificationsScreen = new NotificationsScreen(this);
                StateSelector stateSelector = new StateSelector(6);
                notificationsScreen.title = new TextBinding2(notificationsScreen, stateSelector);
                StateSelector stateSelector2 = new StateSelector(7);
                notificationsScreen.notificationList = new SwitchBinding(notificationsScreen, stateSelector2);
                StateSelector stateSelector3 = new StateSelector(8);
                notificationsScreen.emptyImage = new ImageBinding(notificationsScreen, stateSelector3);
                StateSelector stateSelector4 = new StateSelector(9);
                notificationsScreen.emptyText = new TextBinding2(notificationsScreen, stateSelector4);
                return notificationsScreen;
            case 6:
                // Method list bindings: RecaptchaHolder 7 and 8 for back and close, and 9 for the
                // list that reduce fills on SHOW_TOP_UP_METHODS.
                TopUpMethodsScreen topUpMethodsScreen = new TopUpMethodsScreen(this);
                RecaptchaHolder recaptchaHolder = new RecaptchaHolder(7);
                topUpMethodsScreen.backButton = new TextBinding(topUpMethodsScreen, recaptchaHolder);
                RecaptchaHolder recaptchaHolder2 = new RecaptchaHolder(8);
                topUpMethodsScreen.closeButton = new TextBinding(topUpMethodsScreen, recaptchaHolder2);
                RecaptchaHolder recaptchaHolder3 = new RecaptchaHolder(9);
                topUpMethodsScreen.methodList = new DataBinding(topUpMethodsScreen, recaptchaHolder3);
                return topUpMethodsScreen;
            case 7:
                // Confirmation bindings: TopUpFieldGetter 2 to 5 for the title, the amount, the
                // summary rows and the confirm button. The confirm button is a LoadAction, whose
                // amount and loading fields reduce sets.
                TopUpConfirmScreen topUpConfirmScreen = new TopUpConfirmScreen(this);
                TopUpFieldGetter topUpFieldGetter = new TopUpFieldGetter(2);
                topUpConfirmScreen.title = new TextBinding2(topUpConfirmScreen, topUpFieldGetter);
                TopUpFieldGetter topUpFieldGetter2 = new TopUpFieldGetter(3);
                topUpConfirmScreen.amountText = new TextBinding2(topUpConfirmScreen, topUpFieldGetter2);
                TopUpFieldGetter topUpFieldGetter3 = new TopUpFieldGetter(4);
                topUpConfirmScreen.summaryList = new DataBinding(topUpConfirmScreen, topUpFieldGetter3);
                TopUpFieldGetter topUpFieldGetter4 = new TopUpFieldGetter(5);
                topUpConfirmScreen.confirmButton = new LoadAction(topUpConfirmScreen, topUpFieldGetter4);
                return topUpConfirmScreen;
            case 8:
                // Status bindings: TopUpFieldGetter 18 to 22 for the image, the amount, the
                // status, the description and the done button.
                TopUpStatusScreen topUpStatusScreen = new TopUpStatusScreen(this);
                TopUpFieldGetter topUpFieldGetter5 = new TopUpFieldGetter(18);
                topUpStatusScreen.statusImage = new ImageBinding(topUpStatusScreen, topUpFieldGetter5);
                TopUpFieldGetter topUpFieldGetter6 = new TopUpFieldGetter(19);
                topUpStatusScreen.amountText = new TextBinding2(topUpStatusScreen, topUpFieldGetter6);
                TopUpFieldGetter topUpFieldGetter7 = new TopUpFieldGetter(20);
                topUpStatusScreen.statusText = new TextBinding2(topUpStatusScreen, topUpFieldGetter7);
                TopUpFieldGetter topUpFieldGetter8 = new TopUpFieldGetter(21);
                topUpStatusScreen.descriptionText = new TextBinding2(topUpStatusScreen, topUpFieldGetter8);
                TopUpFieldGetter topUpFieldGetter9 = new TopUpFieldGetter(22);
                topUpStatusScreen.doneButton = new TextBinding(topUpStatusScreen, topUpFieldGetter9);
                return topUpStatusScreen;
            default:
                // History bindings: ValueMapper 2 to 5 for the title, the filter list, the
                // transaction list and the empty text.
                ComponentHolder componentHolder = new ComponentHolder(this);
                ValueMapper valueMapper = new ValueMapper(2);
                componentHolder.title = new TextBinding2(componentHolder, valueMapper);
                ValueMapper valueMapper2 = new ValueMapper(3);
                componentHolder.filterList = new SwitchBinding(componentHolder, valueMapper2);
                ValueMapper valueMapper3 = new ValueMapper(4);
                componentHolder.transactionList = new ButtonBinding2(componentHolder, valueMapper3);
                ValueMapper valueMapper4 = new ValueMapper(5);
                componentHolder.emptyText = new TextBinding2(componentHolder, valueMapper4);
                return componentHolder;
        }
    }

    /**
     * Applies one event to the current screen's bindings. Each branch casts the event to the class
     * its screen expects, switches on the ordinal of its kind enum, and then sets values,
     * visibility, errors or progress, or opens dialogs. Kinds with no case are ignored. Ordinals
     * are matched by number, so reordering any of the kind or error enums changes which case runs.
     */
    @Override
    public final void reduce(BaseEvent screenEventBase) {
        // str is null at the start of each call. Branches that use it either assign it first or,
        // for a null region or an unlisted profile title, pass that null on.
        String str = null;
        int i = this.type;
        PaymentMethod danaMethod = PaymentMethod.BY_DANA_E_WALLET;
        ScreenContext screenContext = this.icons;
        TransitionConfig primaryStyle = TransitionConfig.PRIMARY;
        // 1 is the second argument of every LoadingContent built below.
        int i3 = 1;
        AppResources resourceProvider = this.resources;
        PresenterBase screen = this.screenState;
        switch (i) {
            case 0:
                // A wrong event class for the current type fails here with ClassCastException,
                // before any binding changes.
                BaseEvent obj = (CodeEvent) screenEventBase;
                int ordinal = ((CodeEventKind) obj.kind).ordinal();
                Object obj2 = obj.payload;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            // Ordinal 2, a rejected code: passes Boolean.TRUE to the code input's
                            // focus, then makes the error text visible with the invalid code
                            // message from the account texts.
                            ScreenState screenState = (ScreenState) screen;
                            screenState.codeInput.focus.d(Boolean.TRUE);
                            screenState.errorText.setVisible(true);
                            screenState.errorText.setValue(resourceProvider.account().invalidCodeText());
                            return;
                        }
                        return;
                    }
                    // Ordinal 1: the Boolean payload is passed to the submit button's loading
                    // field. getClass() throws on a null payload before anything is set.
                    BaseBinding submitButton = ((ScreenState) screen).submitButton;
                    Boolean bool = (Boolean) obj2;
                    bool.getClass();
                    submitButton.loading.d(bool);
                    return;
                }
                // Ordinal 0: the String payload becomes the title, and the submit button is
                // disabled.
                ScreenState screenState2 = (ScreenState) screen;
                screenState2.title.setValue((String) obj2);
                screenState2.submitButton.setEnabled(false);
                return;
            case 1:
                BaseEvent obj3 = (ContactEvent) screenEventBase;
                ContactEventKind contactEventKind = (ContactEventKind) obj3.kind;
                Object obj4 = obj3.payload;
                switch (contactEventKind.ordinal()) {
                    case 0:
                        ((PaymentViewModel) screen).title.setValue(walletTexts().contactTitle());
                        break;
                    case 1:
                        // A null region clears both the dial code and the region name. str is
                        // still null at this point, so the name is set to null as well.
                        Region region = (Region) obj4;
                        DataStream dataStream = ((PaymentViewModel) screen).dialCode;
                        dataStream.setValue(region != null ? region.dialCode : null);
                        ((PaymentViewModel) screen).regionName.setValue(region != null ? region.displayName() : str);
                        break;
                    case 2:
                        ((PaymentViewModel) screen).phoneInput.setText((String) obj4);
                        break;
                    case 3:
                        ((PaymentViewModel) screen).emailInput.setText((String) obj4);
                        break;
                    case 4:
                        // Field error ordinals: 0 puts the invalid phone text on the phone field
                        // and 1 shows the empty-field error on it through SessionLogger. 2 and 3
                        // do the same for the email field, and any other ordinal changes nothing.
                        ContactFieldError contactFieldError = (ContactFieldError) obj4;
                        int ordinal2 = contactFieldError.ordinal();
                        if (ordinal2 != 0) {
                            if (ordinal2 != 1) {
                                if (ordinal2 != 2) {
                                    if (ordinal2 == 3) {
                                        SessionLogger.showEmptyError(resourceProvider, ((PaymentViewModel) screen).emailInput);
                                        break;
                                    }
                                } else {
                                    ((PaymentViewModel) screen).emailInput.setError(resourceProvider.account().invalidEmailText());
                                    break;
                                }
                            } else {
                                SessionLogger.showEmptyError(resourceProvider, ((PaymentViewModel) screen).phoneInput);
                                break;
                            }
                        } else {
                            ((PaymentViewModel) screen).phoneInput.setError(resourceProvider.account().invalidPhoneText());
                            break;
                        }
                        break;
                    case 5:
                        // true shows the progress overlay built from the account texts, and false
                        // hides it. A null payload throws while unboxing.
                        if (((Boolean) obj4).booleanValue()) {
                            ((PaymentViewModel) screen).progress.show(new LoadingContent(resourceProvider.account(), i3));
                            break;
                        } else {
                            ((PaymentViewModel) screen).progress.hide();
                            break;
                        }
                    case 6:
                        // Generic failure: a message with no title, the wallet error text and one
                        // OK button whose callback is TripPricingFunction(0).
                        DialogHost dialogHost = ((PaymentViewModel) screen).dialogs;
                        TripPricingFunction tripPricingFunction = new TripPricingFunction(0);
                        DialogAction dialogAction = new DialogAction(tripPricingFunction, new DialogButton(resourceProvider.account().okText(), primaryStyle));
                        RecaptchaHandle.showMessage(null, walletTexts().errorMessage(), dialogAction, dialogHost);
                        break;
                    default:
                        break;
                }
                return;
            case 2:
                BaseEvent obj5 = (ProfileEvent) screenEventBase;
                ProfileEventKind profileEventKind = (ProfileEventKind) obj5.kind;
                Object obj6 = obj5.payload;
                switch (profileEventKind.ordinal()) {
                    case 0:
                        DataStream dataStream2 = ((PaymentViewModel) screen).title;
                        PaymentMethod2 paymentMethod2 = (PaymentMethod2) obj6;
                        // Title chosen by PaymentMethod2 ordinal: 4 gives the registration title,
                        // 6 gives the verification title, and any other ordinal leaves str null,
                        // so the title is set to null.
                        switch (paymentMethod2.ordinal()) {
                            case 4:
                                str = walletTexts().registrationTitle();
                                break;
                            case 6:
                                str = walletTexts().verificationTitle();
                                break;
                            default:
                                break;
                        }
                        dataStream2.setValue(str);
                        break;
                    case 1:
                        Region region2 = (Region) obj6;
                        DataStream dataStream3 = ((PaymentViewModel) screen).dialCode;
                        dataStream3.setValue(region2 != null ? region2.dialCode : null);
                        ((PaymentViewModel) screen).regionName.setValue(region2 != null ? region2.displayName() : str);
                        break;
                    case 2:
                        ((PaymentViewModel) screen).phoneInput.setText((String) obj6);
                        break;
                    case 3:
                        ((PaymentViewModel) screen).nameInput.setText((String) obj6);
                        break;
                    case 4:
                        ((PaymentViewModel) screen).surnameInput.setText((String) obj6);
                        break;
                    case 5:
                        ((PaymentViewModel) screen).emailInput.setText((String) obj6);
                        break;
                    case 6:
                        // Field error ordinals: 0 invalid phone, 1 empty phone, 2 empty name, 3
                        // empty surname, 4 invalid email, 5 empty email. Any other ordinal leaves
                        // the form as it is.
                        ProfileFieldError profileFieldError = (ProfileFieldError) obj6;
                        int ordinal3 = profileFieldError.ordinal();
                        if (ordinal3 != 0) {
                            if (ordinal3 != 1) {
                                if (ordinal3 != 2) {
                                    if (ordinal3 != 3) {
                                        if (ordinal3 != 4) {
                                            if (ordinal3 == 5) {
                                                SessionLogger.showEmptyError(resourceProvider, ((PaymentViewModel) screen).emailInput);
                                                break;
                                            }
                                        } else {
                                            ((PaymentViewModel) screen).emailInput.setError(resourceProvider.account().invalidEmailText());
                                            break;
                                        }
                                    } else {
                                        SessionLogger.showEmptyError(resourceProvider, ((PaymentViewModel) screen).surnameInput);
                                        break;
                                    }
                                } else {
                                    SessionLogger.showEmptyError(resourceProvider, ((PaymentViewModel) screen).nameInput);
                                    break;
                                }
                            } else {
                                SessionLogger.showEmptyError(resourceProvider, ((PaymentViewModel) screen).phoneInput);
                                break;
                            }
                        } else {
                            ((PaymentViewModel) screen).phoneInput.setError(resourceProvider.account().invalidPhoneText());
                            break;
                        }
                        break;
                    case 7:
                        if (((Boolean) obj6).booleanValue()) {
                            ((PaymentViewModel) screen).progress.show(new LoadingContent(resourceProvider.account(), i3));
                            break;
                        } else {
                            ((PaymentViewModel) screen).progress.hide();
                            break;
                        }
                    case 8:
                        DialogHost dialogHost2 = ((PaymentViewModel) screen).dialogs;
                        // Same generic error message as the contact form, except that the OK
                        // callback is TripPricingFunction(3).
                        TripPricingFunction tripPricingFunction2 = new TripPricingFunction(3);
                        DialogAction dialogAction2 = new DialogAction(tripPricingFunction2, new DialogButton(resourceProvider.account().okText(), primaryStyle));
                        RecaptchaHandle.showMessage(null, walletTexts().errorMessage(), dialogAction2, dialogHost2);
                        break;
                    default:
                        break;
                }
                return;
            case 3:
                BaseEvent instructionEvent = (InstructionEvent) screenEventBase;
                // Only SHOW_INSTRUCTION is handled, and its String payload replaces the
                // instruction text.
                if (instructionEvent.kind == InstructionEventKind.SHOW_INSTRUCTION) {
                    ((InstructionScreen) screen).instruction.setValue((String) instructionEvent.payload);
                    return;
                }
                return;
            case 4:
                BaseEvent obj7 = (ResultEvent) screenEventBase;
                ResultEventKind resultEventKind = (ResultEventKind) obj7.kind;
                Object obj8 = obj7.payload;
                switch (resultEventKind.ordinal()) {
                    case 0:
                        // Ordinal 0: true picks the CROSS icon and the close description, false
                        // picks the ARROW_LEFT icon and the back description. Both icons are
                        // looked up by name in the ScreenContext.
                        boolean booleanValue = ((Boolean) obj8).booleanValue();
                        ToolbarScreen toolbarScreen = (ResultScreen) screen;
                        toolbarScreen.navigationButton.setValue(screenContext.icon(booleanValue ? "CROSS" : "ARROW_LEFT"));
                        toolbarScreen.navigationButton.setContentDescription(booleanValue ? resourceProvider.account().closeText() : resourceProvider.account().backText());
                        break;
                    case 1:
                        obj8.getClass();
                        throw new ClassCastException();
                    case 2:
                        // Ordinal 2: the whole event is handed to a RoutedConsumer with 22 when a
                        // navigator is present. With none, the event is dropped.
                        navigator().ifPresent(new RoutedConsumer(obj7, 22));
                        return;
                }
                return;
            case 5:
                BaseEvent obj9 = (NotificationsEvent) screenEventBase;
                NotificationsEventKind notificationsEventKind = (NotificationsEventKind) obj9.kind;
                Object obj10 = obj9.payload;
                int ordinal4 = notificationsEventKind.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 == 1) {
                        // Ordinal 1: the collection is mapped to list items with
                        // StateSelector(10). When it is empty the list hides and the empty image
                        // and text show, and the reverse otherwise, so exactly one of the two
                        // states is visible.
                        Collection collection = (Collection) obj10;
                        boolean isEmpty = collection.isEmpty();
                        NotificationsScreen notificationsScreen = (NotificationsScreen) screen;
                        notificationsScreen.notificationList.setItems(Utils.map(collection, new StateSelector(10)));
                        notificationsScreen.notificationList.setVisible(!isEmpty);
                        notificationsScreen.emptyImage.setVisible(isEmpty);
                        notificationsScreen.emptyText.setVisible(isEmpty);
                        return;
                    }
                    return;
                }
                // Ordinal 0: the Boolean payload goes to the refresh layout's refreshing field. A
                // null payload throws before it is set.
                BaseBinding refreshLayout = ((NotificationsScreen) screen).refreshLayout;
                Boolean bool2 = (Boolean) obj10;
                bool2.getClass();
                refreshLayout.refreshing.d(bool2);
                return;
            case 6:
                BaseEvent topUpMethodsEvent = (TopUpMethodsEvent) screenEventBase;
                // Only SHOW_TOP_UP_METHODS is handled, and its payload list is set on the method
                // list as given.
                if (topUpMethodsEvent.kind == TopUpMethodsEventKind.SHOW_TOP_UP_METHODS) {
                    ((TopUpMethodsScreen) screen).methodList.setValue((List) topUpMethodsEvent.payload);
                    return;
                }
                return;
            case 7:
                BaseEvent obj11 = (TopUpConfirmEvent) screenEventBase;
                TopUpConfirmEventKind topUpConfirmEventKind = (TopUpConfirmEventKind) obj11.kind;
                Object obj12 = obj11.payload;
                switch (topUpConfirmEventKind.ordinal()) {
                    case 0:
                        // Ordinal 0 fills the confirmation: the amount text, then summary rows in
                        // the order amount, optional commission, method, and finally the total on
                        // the confirm button.
                        TopUpSummary topUpSummary = (TopUpSummary) obj12;
                        MoneyFormatter moneyFormatter = resourceProvider.moneyFormatter();
                        WalletTexts walletTexts = walletTexts();
                        String formattedAmount = moneyFormatter.format(topUpSummary.amount);
                        TopUpConfirmScreen confirmScreen = (TopUpConfirmScreen) screen;
                        confirmScreen.amountText.setValue(formattedAmount);
                        ArrayList arrayList = new ArrayList();
                        String amountLabel = walletTexts.amountLabel();
                        arrayList.add(new SummaryRow(amountLabel, formattedAmount));
                        Amount amount = topUpSummary.commission;
                        // The commission row appears only when a commission is present, so a null
                        // commission leaves two rows.
                        if (amount != null) {
                            String commissionLabel = resourceProvider.account().commissionText();
                            arrayList.add(new SummaryRow(commissionLabel, moneyFormatter.format(amount)));
                        }
                        PaymentMethod paymentMethod3 = topUpSummary.method;
                        SelectedCard selectedCard;
                        // The method row shows the card's masked number only for BY_CARD with a
                        // card attached. A card payment with no card, and every other method,
                        // shows the method's name from PaymentMethodNames.
                        if (paymentMethod3 == PaymentMethod.BY_CARD && (selectedCard = topUpSummary.card) != null) {
                            str = selectedCard.maskedNumber();
                        } else {
                            str = PaymentMethodNames.nameOf(paymentMethod3);
                        }
                        arrayList.add(new SummaryRow(walletTexts.methodLabel(), str));
                        confirmScreen.summaryList.setValue(arrayList);
                        // The confirm button's amount is the formatted result of MoneyMath.add on
                        // the amount and the commission, and the commission is passed even when it
                        // is null.
                        confirmScreen.confirmButton.amount.d(moneyFormatter.format(MoneyMath.add(topUpSummary.amount, amount)));
                        return;
                    case 1:
                        BaseBinding confirmButton = ((TopUpConfirmScreen) screen).confirmButton;
                        Boolean bool3 = (Boolean) obj12;
                        bool3.getClass();
                        // Ordinal 1: the confirm button's loading field gets the Boolean payload,
                        // after a null check that throws on null.
                        confirmButton.loading.d(bool3);
                        return;
                    case 2:
                        // Ordinal 2 opens a code input dialog with a message, a hint, an OK text
                        // and a confirm action built with EventSupplier(18), all taken from the
                        // account texts.
                        AccountState accountState = resourceProvider.account();
                        TopUpFieldGetter topUpFieldGetter = new TopUpFieldGetter(6);
                        UrlCodec urlCodec = new UrlCodec(topUpFieldGetter, accountState.okText());
                        urlCodec.message = accountState.codeMessageText();
                        urlCodec.hint = accountState.codeHintText();
                        urlCodec.setAction(new EventSupplier(18), accountState.confirmText());
                        urlCodec.maxLength = 4;
                        // The builder is given a maximum length of 4 and a pattern matching at
                        // most four digits: 12 or 0427 match, while 12a and 12345 do not.
                        urlCodec.pattern = "^[0-9]{0,4}$";
                        InputDialog inputDialog = urlCodec.build();
                        ((TopUpConfirmScreen) screen).dialogs.show(inputDialog);
                        return;
                    case 3:
                        // Ordinal 3: the progress overlay is shown or hidden by the Boolean
                        // payload, as on the forms.
                        if (((Boolean) obj12).booleanValue()) {
                            ((TopUpConfirmScreen) screen).progress.show(new LoadingContent(resourceProvider.account(), i3));
                            return;
                        } else {
                            ((TopUpConfirmScreen) screen).progress.hide();
                            return;
                        }
                    case 4:
                        // Ordinal 4: a confirmation failure message with a title and a single
                        // close button. Its callback is EventSupplier(18), the same callback the
                        // code dialog's confirm action uses.
                        WalletTexts walletTexts2 = walletTexts();
                        DialogHost dialogHost3 = ((TopUpConfirmScreen) screen).dialogs;
                        EventSupplier eventSupplier = new EventSupplier(18);
                        String closeText = resourceProvider.account().closeButtonText();
                        DialogAction dialogAction3 = new DialogAction(eventSupplier, new DialogButton(closeText, primaryStyle));
                        RecaptchaHandle.showMessage(walletTexts2.confirmErrorTitle(), walletTexts2.confirmErrorMessage(), dialogAction3, dialogHost3);
                        return;
                    case 5:
                        String string3;
                        // Ordinal 5: INVALID_PHONE_NUMBER gets its own message, and every other
                        // error kind gets the generic payment failure text. The chosen text is
                        // shown in the snackbar through a TopUpMessage built with 3.
                        if ((TopUpErrorKind) obj12 == TopUpErrorKind.INVALID_PHONE_NUMBER) {
                            string3 = walletTexts().invalidPhoneMessage();
                        } else {
                            string3 = walletTexts().paymentFailedMessage();
                        }
                        ((TopUpConfirmScreen) screen).snackbar.show(new TopUpMessage(string3, 3), false, 5000L);
                        return;
                    case 6:
                        // Ordinals 6 and 7 open the selection dialog for BY_GOPAY and
                        // BY_DANA_E_WALLET, passing the String payload on to the dialog's single
                        // action.
                        showSelectionDialog(PaymentMethod.BY_GOPAY, (String) obj12);
                        return;
                    case 7:
                        showSelectionDialog(danaMethod, (String) obj12);
                        return;
                    default:
                        return;
                }
            case 8:
                BaseEvent obj13 = (TopUpStatusEvent) screenEventBase;
                // Only SHOW_STATUS is handled: the amount and status text are set first, and the
                // image and description then follow the method's ordinal.
                if (obj13.kind == TopUpStatusEventKind.SHOW_STATUS) {
                    TopUpStatus topUpStatus = (TopUpStatus) obj13.payload;
                    WalletTexts walletTexts3 = walletTexts();
                    TopUpStatusScreen statusScreen = (TopUpStatusScreen) screen;
                    statusScreen.amountText.setValue(resourceProvider.moneyFormatter().format(topUpStatus.amount));
                    statusScreen.statusText.setValue(walletTexts3.statusMessage());
                    PaymentMethod paymentMethod4 = topUpStatus.method;
                    int ordinal6 = paymentMethod4.ordinal();
                    DataStream descriptionText = statusScreen.descriptionText;
                    DataStream statusImage = statusScreen.statusImage;
                    // By PaymentMethod ordinal: 0 uses the coupon icon and text, 1 the card icon
                    // with the card's description, and 2 and 6 name the payment's own method.
                    // Ordinals 3, 5, 7, 8, 9 and 10 each name one fixed method. Ordinal 4 and any
                    // other ordinal leave the image and description as they were.
                    switch (ordinal6) {
                        case 0:
                            statusImage.setValue(screenContext.icon("WALLET_STATUS_TOP_UP_BY_COUPON"));
                            descriptionText.setValue(walletTexts3.couponDescription());
                            break;
                        case 1:
                            statusImage.setValue(screenContext.icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                            descriptionText.setValue(walletTexts3.cardDescription(topUpStatus.card));
                            break;
                        case 2:
                        case 6:
                            statusImage.setValue(screenContext.icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                            descriptionText.setValue(walletTexts3.methodDescription(PaymentMethodNames.nameOf(paymentMethod4)));
                            break;
                        case 3:
                            statusImage.setValue(screenContext.icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                            descriptionText.setValue(walletTexts3.methodDescription(PaymentMethodNames.nameOf(PaymentMethod.BY_PIX)));
                            break;
                        case 5:
                            statusImage.setValue(screenContext.icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                            descriptionText.setValue(walletTexts3.methodDescription(PaymentMethodNames.nameOf(PaymentMethod.BY_MTN)));
                            break;
                        case 7:
                            statusImage.setValue(screenContext.icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                            descriptionText.setValue(walletTexts3.methodDescription(PaymentMethodNames.nameOf(PaymentMethod.BY_MPESA)));
                            break;
                        case 8:
                            statusImage.setValue(screenContext.icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                            descriptionText.setValue(walletTexts3.methodDescription(PaymentMethodNames.nameOf(PaymentMethod.BY_ZAIN_CASH)));
                            break;
                        case 9:
                            statusImage.setValue(screenContext.icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                            descriptionText.setValue(walletTexts3.methodDescription(PaymentMethodNames.nameOf(PaymentMethod.BY_FAWRY)));
                            break;
                        case 10:
                            statusImage.setValue(screenContext.icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                            descriptionText.setValue(walletTexts3.methodDescription(PaymentMethodNames.nameOf(danaMethod)));
                            break;
                        default:
                            break;
                    }
                }
                return;
            default:
                // Transaction history events, handled for every type outside 0 to 8.
                BaseEvent obj14 = (TransactionsEvent) screenEventBase;
                int ordinal5 = ((TransactionsEventKind) obj14.kind).ordinal();
                Object obj15 = obj14.payload;
                if (ordinal5 != 0) {
                    if (ordinal5 != 1) {
                        if (ordinal5 == 2) {
                            // Ordinal 2 turns a page into sections: one section for each entry of
                            // byMonth, in that map's iteration order, each made of a month header
                            // and the entry's rows.
                            TransactionsPage page = (TransactionsPage) obj15;
                            ArrayList arrayList2 = new ArrayList();
                            ActivityFormatter d = resourceProvider.activityFormatter();
                            MoneyFormatter j2 = resourceProvider.moneyFormatter();
                            // Each key is a month number, and each value is the collection of that
                            // month's transactions.
                            for (Map.Entry entry : (Set<Map.Entry>) page.byMonth.entrySet()) {
                                Long l = (Long) entry.getKey();
                                long longValue = l.longValue();
                                int mode = DateUtils.MODE;
                                // the key holds year * 12 + zero-based month
                                Calendar instance = Calendar.getInstance();
                                // Calendar fields 1 and 2 are YEAR and MONTH. A key of 25, for
                                // example, gives year 25 / 12 = 2 and month 25 % 12 = 1, which is
                                // the second month.
                                instance.set(1, (int) (longValue / 12));
                                instance.set(2, (int) (longValue % 12));
                                // Fields 5, 11, 12, 13 and 14 are DAY_OF_MONTH, HOUR_OF_DAY,
                                // MINUTE, SECOND and MILLISECOND. The time moves to the first day
                                // of the month at midnight in the default time zone, so the header
                                // timestamp keeps neither the current day nor the current time.
                                instance.set(5, 1);
                                instance.set(11, 0);
                                instance.set(12, 0);
                                instance.set(13, 0);
                                instance.set(14, 0);
                                long timeInMillis = instance.getTimeInMillis();
                                // A second Calendar reads the year of that timestamp and is then
                                // reset to the current time to read this year for comparison.
                                Calendar instance2 = Calendar.getInstance();
                                instance2.setTimeInMillis(timeInMillis);
                                int i4 = instance2.get(1);
                                instance2.setTimeInMillis(System.currentTimeMillis());
                                // Months of the current year use sameYearFormat on the millisecond
                                // value, and months of other years use otherYearFormat on a Date.
                                // Either result is capitalized by Utils.
                                String str2 = i4 == instance2.get(1) ? Utils.capitalize(d.sameYearFormat.format(Long.valueOf(timeInMillis))) : Utils.capitalize(d.otherYearFormat.format(new Date(timeInMillis)));
                                HeaderRow headerRow = new HeaderRow(longValue, str2);
                                // Rows are mapped with TransactionRowMapper(5), which is given the
                                // activity and money formatters fetched once before the loop.
                                ArrayList y = Utils.map((Collection) entry.getValue(), new TransactionRowMapper(5, d, j2));
                                arrayList2.add(new ListSection(headerRow, y));
                            }
                            // Visibility follows page.hasItems rather than the number of sections
                            // built: with items the filter list shows and the empty text hides,
                            // and the reverse without items.
                            ComponentHolder componentHolder = (ComponentHolder) screen;
                            componentHolder.transactionList.setItems(arrayList2);
                            SwitchBinding filterList2 = componentHolder.filterList;
                            boolean hasItems = page.hasItems;
                            filterList2.setVisible(hasItems);
                            componentHolder.emptyText.setVisible(!hasItems);
                            return;
                        }
                        return;
                    }
                    SwitchBinding filterList = ((ComponentHolder) screen).filterList;
                    obj15.getClass();
                    throw new ClassCastException();
                }
                // Ordinal 0: the refresh layout's refreshing field gets the Boolean payload, after
                // a null check.
                BaseBinding refreshLayout2 = ((ComponentHolder) screen).refreshLayout;
                Boolean bool4 = (Boolean) obj15;
                bool4.getClass();
                refreshLayout2.refreshing.d(bool4);
                return;
        }
    }

    /**
     * Opens an attention dialog offering one action for a wallet payment method. Its subtitle,
     * message and button text come from WalletTexts, chosen by the method's ordinal, and str
     * becomes the action's TopUpMessage. It casts screenState to TopUpConfirmScreen, so it works
     * only while type is 7, the branch from which reduce calls it.
     */
    public void showSelectionDialog(PaymentMethod paymentMethod, String str) {
        String str2;
        String str3;
        String str4;
        // Only ordinals 4 and 10 have texts here. reduce calls this method with BY_GOPAY and
        // BY_DANA_E_WALLET.
        switch (paymentMethod.ordinal()) {
            case 4:
                str3 = walletTexts().goPaySubtitle();
                str4 = walletTexts().goPayMessage();
                str2 = walletTexts().goPayButton();
                break;
            case 10:
                str3 = walletTexts().danaSubtitle();
                str4 = walletTexts().danaMessage();
                str2 = walletTexts().danaButton();
                break;
            default:
                str2 = "";
                str3 = "";
                str4 = "";
                break;
        }
        DialogController f1 = ((TopUpConfirmScreen) this.screenState).dialogs;
        ArrayList arrayList = new ArrayList();
        // The DIALOG_ATTENTION icon and the attention title are the same for every method.
        Icon attentionIcon = this.icons.icon("DIALOG_ATTENTION");
        String title = walletTexts().attentionTitle();
        Yf.k cancelCallback = new Yf.k(5);
        TransitionConfig primaryStyle = TransitionConfig.PRIMARY;
        // The cancel action pairs Yf.k(5) with a primary-style button and is passed to the dialog
        // separately from the selectable actions.
        DialogAction cancelAction = new DialogAction(cancelCallback, new DialogButton("", primaryStyle));
        TopUpMessage topUpMessage = new TopUpMessage(str, 0);
        // The single selectable action is a TopUpMessage built with the payload string and 0, on a
        // button labelled with the button text chosen above.
        arrayList.add(new DialogAction(topUpMessage, new DialogButton(str2, primaryStyle)));
        if (arrayList.size() == 0) {
            throw new RuntimeException("SelectionDialog should have at least one action to select");
        }
        // SelectionDialog receives the icon, the title, the subtitle, the message, the action list
        // and the cancel action, in that order.
        f1.show(new SelectionDialog(attentionIcon, title, str3, str4, arrayList, cancelAction));
    }
}
