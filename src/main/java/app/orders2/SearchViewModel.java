/*
 * Backs the driver search screen. Type and text events normalize the query and push it into
 * searchSubject only when it differs from the last one pushed. onResume sets phone-number search
 * and asks for input focus. It then subscribes a switchMapSingle that turns each query into one
 * result for SearchEventHandler index 3 and disposes a query still running when a newer one
 * arrives. Submitted search requests go through the job service's request runner, are mapped by
 * ResultMapper and are delivered to SearchEventHandler index 1.
 */
package app.orders2;

import app.ui.command.SearchCommand;
import config.AppConfig;
import app.di2.AppComponent;
import di.ServiceModule;
import events.SearchAction;
import events.SettingsEvent;
import format.TextFormatter;
import handlers.ResultMapper;
import icons.IconSet;
import jobs.SearchRequest;
import jobs.SearchType;
import listeners.ClickListener;
import model.Account;
import core.AppContext;
import model.Money;
import presenter.SearchTask;
import search.DriverSearch;
import searchlayout.SearchLayout;
import searchscreen.SearchView;
import services.JobService;
import services.SearchCallback;
import strings.Strings;
import text.Texts;
import core.BaseEvent;
import app.ui.screen.ViewHost;
import view.ScreenView;
import widgets.ViewProperty;

import java.util.Objects;
import java.util.Optional;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class SearchViewModel extends screen.Screen {
    public WrappedController pDriverSearchController;
    public JobService pOfferService;
    public SearchType pSearchType;
    /**
     * Last normalized query pushed to searchSubject; it is null before any push and is used to
     * skip repeats.
     */
    public String pLastSearchText;
    /**
     * Carries queries as Optional values, so a null query travels as an empty Optional.
     */
    public final PublishSubject searchSubject = PublishSubject.create();
    /**
     * Read from the account once, when the instance is built, after super(host) has returned.
     */
    public final Money focusTrigger = ((Account) settings().account).channel;

    public SearchViewModel(AppContext host) {
        super(host);
        initializer = new ScreenInitializer(5);
    }

    public final settings.SettingsStore settings() {
        return settings.SettingsStore.of(appContext);
    }

    @Override
    public final void onEvent(BaseEvent uiEvent) {
        SettingsEvent event = (SettingsEvent) uiEvent;
        // Ordinal 0 closes, 1 asks for the type picker, 2 sets a type, 3 refocuses, 4 takes new
        // text, 5 opens contacts and 6 submits; any other ordinal is ignored.
        int ordinal = ((SearchAction) event.type).ordinal();
        SearchCommand focusCommand = SearchCommand.REQUEST_INPUT_FOCUS;
        PublishSubject subject = this.searchSubject;
        Object payload = event.payload;
        switch (ordinal) {
            case 0:
                finish();
                break;
            case 1:
                postCommand(SearchCommand.REQUEST_SEARCH_TYPE);
                break;
            case 2:
                {
                    SearchType type = (SearchType) payload;
                    // A new type also resets the query to normalize(null), pushed only if it
                    // differs; focus is requested even when the type is unchanged.
                    if (this.pSearchType != type) {
                        this.pSearchType = type;
                        postCommandWithData(SearchCommand.SET_SEARCH_TYPE, type);
                        String text = Texts.normalize(null);
                        if (!Objects.equals(pLastSearchText, text)) {
                            pLastSearchText = text;
                            subject.onNext(Optional.ofNullable(text));
                        }
                    }
                    postCommand(focusCommand);
                    break;
                }
            case 3:
                postCommand(focusCommand);
                break;
            case 4:
                {
                    String text = Texts.normalize((String) payload);
                    // Equal normalized text, including two nulls in a row, is not pushed again, so
                    // no duplicate search starts.
                    if (!Objects.equals(pLastSearchText, text)) {
                        pLastSearchText = text;
                        subject.onNext(Optional.ofNullable(text));
                    }
                    break;
                }
            case 5:
                postCommand(SearchCommand.REQUEST_PHONE_FROM_CONTACTS);
                break;
            case 6:
                {
                    SearchRequest request = (SearchRequest) payload;
                    JobService service = this.pOfferService;
                    SearchType type = this.pSearchType;
                    // The search runs with the type current at submit time.
                    SearchTask task = new SearchTask(service, request, type, 5);
                    SearchCallback callback = new SearchCallback(service, 0);
                    Maybe result = service.requestRunner.runSingle(this, task, callback);
                    ResultMapper mapper = new ResultMapper(21);
                    // Only the mapped result reaches SearchEventHandler index 1; the subscription
                    // joins the screen's disposables.
                    Disposable[] subscriptions = {RxJavaPlugins.onAssembly(new MaybeMap(result, mapper)).subscribe(new SearchEventHandler(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)};
                    disposables.addAll(subscriptions);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume goes back to phone-number search; if the type was different, the query is
        // reset the same way as for ordinal 2.
        SearchType type = SearchType.BY_PHONE_NUMBER;
        SearchType current = this.pSearchType;
        PublishSubject subject = this.searchSubject;
        if (current != type) {
            this.pSearchType = type;
            postCommandWithData(SearchCommand.SET_SEARCH_TYPE, type);
            String text = Texts.normalize(null);
            if (!Objects.equals(pLastSearchText, text)) {
                pLastSearchText = text;
                subject.onNext(Optional.ofNullable(text));
            }
        }
        postCommand(SearchCommand.REQUEST_INPUT_FOCUS);
        SearchEventHandler queryHandler = new SearchEventHandler(this, 2);
        // The false flag turns off delayed errors, so an error from any query ends the stream at
        // once.
        Observable queries = RxJavaPlugins.onAssembly(new ObservableSwitchMapSingle(subject, queryHandler, false));
        SearchEventHandler resultHandler = new SearchEventHandler(this, 3);
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver observer = new LambdaObserver(resultHandler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Queries pushed before this subscription are not replayed, because searchSubject is a
        // PublishSubject.
        queries.subscribe(observer);
        Disposable[] subscriptions = {observer};
        disposables.addAll(subscriptions);
    }

    @Override
    public final void injectDependencies() {
        inject((AppComponent) settings().component);
    }

    public final void inject(AppComponent component) {
        pDriverSearchController = new WrappedController(new WrappedController(new WrappedController((DriverSearch) component.driverSearchProvider.get(), 4), 5), 13);
        JobService service = ((ServiceModule) component.services).jobService();
        F.n_2.c(service);
        pOfferService = service;
    }

    @Override
    public final ScreenView createView(ViewHost host) {
        SearchView screen = new SearchView(host, 9);
        SearchLayout layout = (SearchLayout) screen.layout;
        ViewProperty backButton = layout.backButton;
        IconSet icons = screen.icons;
        backButton.setValue(icons.icon("ARROW_LEFT"));
        ViewProperty hint = layout.hint;
        TextFormatter formatter = screen.formatter();
        AppConfig config = screen.config;
        // The hint is built by the view's formatter from two values of the config limits.
        hint.setValue(formatter.format(config.limits().value(1), config.limits().value(2)));
        Strings strings = screen.strings();
        layout.title.setValue(strings.searchTitle());
        layout.contactsButton.setValue(icons.icon("IC_USER"));
        layout.contactsLabel.setValue(strings.contactsLabel());
        // The contacts label starts hidden, while the contacts icon is set.
        layout.contactsLabel.setVisible(false);
        layout.searchButton.setOnClickListener(new ClickListener(13));
        layout.input.setInputType(257);
        return screen;
    }
}
