/*
 * Drives two different screens from one class, picked by kind: createScreen builds the bindings,
 * onEvent writes incoming state into them, and bindActions turns user input into action streams.
 * For kind 0, search text and code lists from events go into the BrateTixModel subjects, and the
 * constructor subscribes a pipeline that pairs the latest code list with the latest query, filters
 * on computation threads and hands results to IndexedConsumer(this, 21) on the model's scheduler.
 * For kind 1, events set texts, visibility and enabled flags of AuthViewModel bindings, and state
 * records which field kind each action toggle shows.
 */
package bratetix;

import app.account.ui.AppMode;
import app.account.ui.AuthViewModel;
import app.account.ui.OperationResultMapper;
import app.account.ui.StateSelector;

import actions.AuthAction;
import actions.ScreenAction;

import app.urls.ActionStore;

import app.util.KeyedValue;

import constants.ConstantSupplier;

import consumers.IndexedConsumer;

import app.ui.contract.CodeListEvent;
import app.ui.contract.EditEvent;
import app.ui.contract.FieldError;
import app.ui.contract.PhoneCodeSearchEvent;
import app.ui.contract.PhoneCodesContainer;
import app.ui.contract.SettingsEvent;

import app.dispatch2.DispatchAdapter;

import enums.Enums;

import fieldkinds.FieldKind;

import fields.TextFieldBinding;

import getters.FieldGetter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;


import strings.Strings;

import app.screen2.EventMapper;

import presenters.ScreenPresenter;
import screen.SortScreen;

import app.screen.factory.ScreenContext;
import core.BaseEvent;

import stringsource.StringsProvider;

import app.presentation.ViewFieldGetter;

import viewstate.Refreshable;


import binding.PhoneCodeBinding;
import binding.PhoneNumberState;
import binding.PresenterBase;
import binding.SwitchBinding;
import binding.TextBinding2;
import binding.ToggleBinding;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

// Kind 0 drives the region picker, kind 1 the account mode screen.
public final class BrateTixPresenter extends ScreenPresenter {
    /**
     * Set by the constructor: the one taking a BrateTixModel sets 0, the other sets 1.
     */
    public final int kind;
    /**
     * For kind 0 this holds the BrateTixModel. For kind 1 it becomes a map from action toggle
     * to field kind each time a kind list arrives.
     */
    public Object state;

    public BrateTixPresenter(ScreenContext screenContext) {
        // Set before super because createScreen switches on kind, and the kind 0 constructor reads
        // the screen it builds right after super returns; here state stays null until the first
        // kind list event.
        this.kind = 1;
        super(screenContext);
    }

    /**
     * Kind 0 returns a BrateTixScreen and every other kind an AuthViewModel; onEvent and
     * bindActions cast this.screen to the class chosen by the same kind, so the three switches
     * must stay in step.
     */
    @Override
    public final PresenterBase createScreen() {
        switch (this.kind) {
            case 0:
                BrateTixScreen brateTixScreen = new BrateTixScreen(this);
                ViewFieldGetter viewFieldGetter = new ViewFieldGetter(29);
                // Input is capped at 32 characters and must be either an optional plus with at
                // most three digits (the empty string included) or letters joined by single spaces
                // and the marks . ' ) - ( &, with lookbehinds barring most of them right after one
                // another; e.g. "+44" and "Saint-Pierre" pass, "+4444" does not.
                brateTixScreen.phoneField = new PhoneNumberState(brateTixScreen, viewFieldGetter,
                        "^(?=.{0,32}$)(\\+?\\d{0,3}|[\\p{L}]+(((?<![ '(])[ ])?((?<![ \\.'\\-()&])[\\.')])?((?<![\\.'\\-()&])([\\-(&]))?[\\p{L}]*)*)$");
                ViewFieldMapper viewFieldMapper = new ViewFieldMapper(0);
                brateTixScreen.phoneCodeField = new PhoneCodeBinding(brateTixScreen, viewFieldMapper);
                return brateTixScreen;
            default:
                // Each binding gets its own selector; recipientSource is made through
                // createClickable, and its clicks are the ones bindActions runs through
                // OperationResultMapper(this, 0) as a side effect.
                AuthViewModel authViewModel = new AuthViewModel(this);
                FieldGetter fieldGetter = new FieldGetter(26);
                authViewModel.formState = new ToggleBinding(authViewModel, fieldGetter);
                FieldGetter fieldGetter2 = new FieldGetter(27);
                authViewModel.sessionStore = new TextBinding2(authViewModel, fieldGetter2);
                FieldGetter fieldGetter3 = new FieldGetter(28);
                authViewModel.profileStore = new TextBinding2(authViewModel, fieldGetter3);
                FieldGetter fieldGetter4 = new FieldGetter(29);
                authViewModel.cardStore = new TextBinding2(authViewModel, fieldGetter4);
                StateSelector stateSelector = new StateSelector(0);
                authViewModel.paymentSource = new SwitchBinding(authViewModel, stateSelector);
                StateSelector stateSelector2 = new StateSelector(1);
                authViewModel.verificationState = new widgets.ButtonBinding(authViewModel, stateSelector2);
                StateSelector stateSelector3 = new StateSelector(2);
                authViewModel.recipientSource = authViewModel.createClickable(stateSelector3);
                StateSelector stateSelector4 = new StateSelector(3);
                authViewModel.balanceStore = new TextBinding2(authViewModel, stateSelector4);
                StateSelector stateSelector5 = new StateSelector(4);
                authViewModel.primaryAction = new ToggleBinding(authViewModel, stateSelector5);
                StateSelector stateSelector6 = new StateSelector(5);
                authViewModel.secondaryAction = new ToggleBinding(authViewModel, stateSelector6);
                return authViewModel;
        }
    }

    /**
     * Kind 0 expects a CodeListEvent and kind 1 an EditEvent, other event classes fail the cast;
     * the ordinal of the event's type decides which payload class is cast to.
     */
    @Override
    public final void onEvent(BaseEvent screenEventBase) {
        // Visibility flag used only by case 3 of kind 1; starting false means a null card text
        // hides the card binding.
        boolean z = false;
        switch (this.kind) {
            case 0:
                CodeListEvent codeListEvent = (CodeListEvent) screenEventBase;
                // Ordinal 0 carries the search text and 1 a PhoneCodesContainer; any other ordinal
                // is ignored.
                int ordinal = ((PhoneCodeSearchEvent) codeListEvent.type).ordinal();
                Object obj = codeListEvent.payload;
                BrateTixModel brateTixModel = (BrateTixModel) this.state;
                if (ordinal == 0) {
                    String str = (String) obj;
                    // A null text becomes an empty Optional; otherwise ViewFieldMapper 3 strips
                    // the first plus and 4 lowercases, so "+44" is searched as "44" and "Fr" as
                    // "fr".
                    brateTixModel.searchResults.onNext(Optional.ofNullable(str).map(new ViewFieldMapper(3)).map(new ViewFieldMapper(4)));
                    return;
                } else if (ordinal == 1) {
                    PhoneCodesContainer phoneCodesContainer = (PhoneCodesContainer) obj;
                    List list = phoneCodesContainer.phoneCodes;
                    // The list is the key and the selected code the value; a new emission makes
                    // the first switchMapSingle in the constructor drop any older list still being
                    // prepared.
                    brateTixModel.selectedItems.onNext(new KeyedValue(list, phoneCodesContainer.selectedPhoneCode));
                    return;
                } else {
                    return;
                }
            default:
                EditEvent editEvent = (EditEvent) screenEventBase;
                // Ordinals: 0 error texts, 1 verification button enabled, 2 action toggle kinds, 3
                // card text, 4 recipient and balance enabled, 5 and 6 the mode switch; others are
                // ignored.
                int ordinal2 = ((SettingsEvent) editEvent.type).ordinal();
                Object obj2 = editEvent.payload;
                StringsProvider stringsProvider = this.strings;
                PresenterBase presenterBase = this.screen;
                switch (ordinal2) {
                    case 0:
                        FieldError fieldError = (FieldError) obj2;
                        Strings strings = stringsProvider.strings();
                        KeyedValue texts;
                        // Code 1 swaps the error's field and message for the default title and
                        // subtitle strings; any other code shows the field as title and the
                        // message as subtitle.
                        if (fieldError.code != 1) {
                            texts = new KeyedValue(fieldError.field, fieldError.message);
                        } else {
                            texts = new KeyedValue(strings.defaultTitle(), strings.defaultSubtitle());
                        }
                        TextFieldBinding textFieldBinding = ((AuthViewModel) presenterBase).sessionStore;
                        Object title = texts.key;
                        // Title goes to sessionStore and subtitle to profileStore, each hidden
                        // when its text is null, so an error with a null message shows only the
                        // title.
                        textFieldBinding.setValue((String) title);
                        ((AuthViewModel) presenterBase).sessionStore.setVisible(title != null);
                        ((AuthViewModel) presenterBase).profileStore.setValue((String) texts.value);
                        ((AuthViewModel) presenterBase).profileStore.setVisible(texts.value != null);
                        break;
                    case 1:
                        ((AuthViewModel) presenterBase).verificationState.enabledState.set((Boolean) obj2);
                        return;
                    case 2:
                        List list2 = (List) obj2;
                        if (list2 != null) {
                            // A fresh map per list, so toggles lose the kinds of an earlier list;
                            // a null list keeps the previous map and bindings untouched.
                            this.state = new HashMap();
                            // One kind uses only primaryAction; two or more use secondaryAction at
                            // index 0 and primaryAction at index 1. Both are hidden first, so a
                            // toggle given no kind stays hidden.
                            List asList = list2.size() == 1 ? Collections.singletonList(((AuthViewModel) presenterBase).primaryAction) : Arrays.asList(((AuthViewModel) presenterBase).secondaryAction, ((AuthViewModel) presenterBase).primaryAction);
                            ((AuthViewModel) presenterBase).primaryAction.setVisible(false);
                            ((AuthViewModel) presenterBase).secondaryAction.setVisible(false);
                            // Walks the kinds from the end and skips indices without a toggle:
                            // with kinds [A, B, C], C is dropped, B goes to primaryAction and A to
                            // secondaryAction; with [A] alone, A goes to primaryAction.
                            for (int size = list2.size() - 1; size >= 0; size--) {
                                if (asList.size() > size) {
                                    FieldKind fieldKind = (FieldKind) list2.get(size);
                                    String text;
                                    // Ordinals 1 and 2 share one label; ordinals above 9 give a
                                    // null label, which hides the toggle but still records its
                                    // kind in the map.
                                    switch (fieldKind.ordinal()) {
                                        case 0:
                                            text = stringsProvider.strings().firstKindLabel();
                                            break;
                                        case 1:
                                        case 2:
                                            text = stringsProvider.strings().secondKindLabel();
                                            break;
                                        case 3:
                                            text = stringsProvider.strings().fourthKindLabel();
                                            break;
                                        case 4:
                                            text = stringsProvider.strings().fifthKindLabel();
                                            break;
                                        case 5:
                                            text = stringsProvider.strings().sixthKindLabel();
                                            break;
                                        case 6:
                                            text = stringsProvider.strings().seventhKindLabel();
                                            break;
                                        case 7:
                                            text = stringsProvider.strings().eighthKindLabel();
                                            break;
                                        case 8:
                                            text = stringsProvider.strings().ninthKindLabel();
                                            break;
                                        case 9:
                                            text = stringsProvider.strings().tenthKindLabel();
                                            break;
                                        default:
                                            text = null;
                                            break;
                                    }
                                    ((ToggleBinding) asList.get(size)).setVisible(text != null);
                                    ((ToggleBinding) asList.get(size)).setValue(text);
                                    ((HashMap) this.state).put((ToggleBinding) asList.get(size), fieldKind);
                                }
                            }
                            return;
                        }
                        return;
                    case 3:
                        String str3 = (String) obj2;
                        TextFieldBinding textFieldBinding3 = ((AuthViewModel) presenterBase).cardStore;
                        textFieldBinding3.setValue(str3);
                        TextBinding2 textBinding2 = ((AuthViewModel) presenterBase).cardStore;
                        if (str3 != null) {
                            z = true;
                        }
                        textBinding2.setVisible(z);
                        return;
                    case 4:
                        // One flag enables or disables recipientSource and balanceStore together.
                        Boolean bool = (Boolean) obj2;
                        ((AuthViewModel) presenterBase).recipientSource.enabledState.set(bool);
                        ((AuthViewModel) presenterBase).balanceStore.enabledState.set(bool);
                        return;
                    case 5:
                        // Cases 5 and 6 differ only in the AppMode set; both make the switch
                        // visible.
                        Object obj3 = AppMode.DEMO_MODE_ENABLED;
                        SwitchBinding switchBinding = ((AuthViewModel) presenterBase).paymentSource;
                        switchBinding.setValue((AppMode) obj3);
                        ((AuthViewModel) presenterBase).paymentSource.setVisible(true);
                        return;
                    case 6:
                        Object obj4 = AppMode.PROD_MODE_ENABLED;
                        SwitchBinding switchBinding2 = ((AuthViewModel) presenterBase).paymentSource;
                        switchBinding2.setValue((AppMode) obj4);
                        ((AuthViewModel) presenterBase).paymentSource.setVisible(true);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Kind 0 maps the close click to EXIT, text changes to SEARCH_TEXT_CHANGED and list selections
     * to PHONE_CODE_SELECTED, ViewFieldMapper 1 turning the selected PickerRow into its
     * PlatformSource. Kind 1 maps the formState click to EXIT and adds the three click streams
     * below; build returns the Observable the store assembles.
     */
    @Override
    public final Observable bindActions() {
        switch (this.kind) {
            case 0:
                ActionStore actionStore = new ActionStore(this, new ConstantSupplier(28));
                BrateTixScreen brateTixScreen = (BrateTixScreen) this.screen;
                actionStore.onClick(brateTixScreen.titleField, ScreenAction.EXIT);
                actionStore.onTextChanged(brateTixScreen.phoneField, ScreenAction.SEARCH_TEXT_CHANGED);
                actionStore.onSelected(brateTixScreen.phoneCodeField.selected, ScreenAction.PHONE_CODE_SELECTED, new ViewFieldMapper(1));
                return actionStore.build();
            default:
                ActionStore actionStore2 = new ActionStore(this, new SortScreen(22));
                AuthViewModel authViewModel = (AuthViewModel) this.screen;
                actionStore2.onClick(authViewModel.formState, AuthAction.EXIT);
                // OperationResultMapper(this, 0) runs on every recipient click as a side effect
                // before EventMapper 11 maps the click; the error and completion hooks are empty.
                Observable recipientClicks = RxJavaPlugins.onAssembly(new ObservableDoOnEach(authViewModel.recipientSource.clicks, new OperationResultMapper(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION));
                actionStore2.add(RxJavaPlugins.onAssembly(new ObservableMap(recipientClicks, new EventMapper(11))));
                // Primary clicks use selector 2 and secondary clicks selector 1, so the two
                // toggles yield different results from the same mapper class.
                actionStore2.add(RxJavaPlugins.onAssembly(new ObservableMap(authViewModel.primaryAction.clicks, new OperationResultMapper(this, 2))));
                actionStore2.add(RxJavaPlugins.onAssembly(new ObservableMap(authViewModel.secondaryAction.clicks, new OperationResultMapper(this, 1))));
                return actionStore2.build();
        }
    }

    public BrateTixPresenter(ScreenContext screenContext, BrateTixModel brateTixModel) {
        // Same order as the other constructor: kind and state are set before super, since the
        // lines right after super already read the BrateTixScreen fields that only createScreen
        // assigns.
        this.kind = 0;
        this.state = brateTixModel;
        super(screenContext);
        Strings strings = this.strings.strings();
        ((BrateTixScreen) this.screen).titleField.setValue(screenContext.resources.icon("CROSS"));
        ((BrateTixScreen) this.screen).titleField.setDescription(strings.closeDescription());
        ((BrateTixScreen) this.screen).phoneField.setHint(strings.searchHint());
        PhoneCodeBinding phoneCodeBinding = ((BrateTixScreen) this.screen).phoneCodeField;
        // Each assignment is followed by the same null-checked refresh, so a listener already
        // attached sees the new formatter and validator; with no listener set the refresh is
        // skipped.
        phoneCodeBinding.formatter = new DispatchAdapter(11);
        Object listener = phoneCodeBinding.listener;
        if (listener != null) {
            ((Refreshable) listener).refresh();
        }
        PhoneCodeBinding phoneCodeBinding2 = ((BrateTixScreen) this.screen).phoneCodeField;
        phoneCodeBinding2.validator = new DispatchAdapter(12);
        Object listener2 = phoneCodeBinding2.listener;
        if (listener2 != null) {
            ((Refreshable) listener2).refresh();
        }
        // Combines the loaded phone codes with the latest search query and filters them off the main thread.
        Observable combined = Observable.combineLatest(RxJavaPlugins.onAssembly(new ObservableSwitchMapSingle(brateTixModel.selectedItems, new SearchResultMapper(brateTixModel, 0), false)), brateTixModel.searchResults.startWithItem(Optional.empty()), new DispatchAdapter(13));
        // A newer pair cancels the filtering of an older one, so only the latest query's result is
        // emitted, and it is delivered on the model's scheduler.
        Observable filtered = RxJavaPlugins.onAssembly(new ObservableSwitchMapSingle(combined, new SearchResultMapper(brateTixModel, 1), false)).observeOn(brateTixModel.scheduler);
        // No error handler is given: Functions.ON_ERROR_MISSING reports an error to RxJavaPlugins
        // as OnErrorNotImplementedException, and the subscription ends with it.
        LambdaObserver observer = new LambdaObserver(new IndexedConsumer(this, 21), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        filtered.subscribe(observer);
        // Kept in disposables so disposing them ends the subscription and the subjects stop
        // feeding it.
        this.disposables.addAll(new Disposable[] {observer});
    }
}
