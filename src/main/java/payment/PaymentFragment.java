/*
 * Screen for the payments page. injectDependencies builds the view, fills in the toolbar and
 * notification texts and icons, and keeps the repository in viewModelHolder along with the wallet
 * interactor; handleAction and onResume rely on these. onResume subscribes to a repository stream
 * whose items reach PresenterConsumer, then loads the payment data. Actions close the page, run a
 * wallet request, make a call to the payment API with a given id, or reload. Every subscription is
 * added to disposables.
 */
package payment;

import actions.PaymentAction;
import actions.PaymentActionType;

import api.PaymentApi;

import core.AppContext;

import util.Checks;

import clicks.ScreenClickListener;

import app.async.action.CallableAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import completables.CompletableOperator;

import consumers.PresenterConsumer;

import di.PaymentComponent;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import events.PaymentEvent;

import io.reactivex.rxjava3.internal.functions.Functions;

import holder.ValueHolder;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import icons.IconProvider;

import lambdas.PresenterCallback;

import model.PaymentId;

import mvp.Action;
import app.screen.factory.ScreenContext;


import observables.SeedStream;
import observables.StreamOperator;

import app.rx.observers.ConsumerObserver;

import paymentview.PaymentBinding;

import android.graphics.drawable.Drawable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import repository.PaymentRepository;
import repository.RepositoryFunction;

import screens.ScreenView;

import tasks.DeferredCall;

import toolbar.ToolbarView;

import ui.Screen;

import wallet.WalletInteractor;

import walletops.WalletRequest;
import walletops.WalletResultHandler;

public final class PaymentFragment extends screen.Screen {

    /**
     * Built in injectDependencies and returned by createState, so createState gives null if it is
     * called before injection.
     */
    public ScreenView presenter;
    public ValueHolder viewModelHolder;
    public WalletInteractor interactor;

    @Override
    public final void handleAction(final Action action) {
        final PaymentAction paymentAction = (PaymentAction) action;
        // Ordinals 0 to 3 are handled; any other ordinal is ignored.
        final int method = ((PaymentActionType) paymentAction.type).ordinal();
        final Object data = paymentAction.data;
        switch (method) {
            case 0: {
                finish();
                break;
            }
            case 1: {
                // The interactor runs with WalletRequest type 2 and WalletResultHandler type 10;
                // the bare subscribe() ignores the outcome.
                disposables.add(interactor.execute(this, new WalletRequest(interactor, 2),
                        new WalletResultHandler(interactor, 10)).subscribe());
                break;
            }
            case 2: {
                final PaymentId paymentId = (PaymentId) data;
                final PaymentRepository repository = (PaymentRepository) viewModelHolder.value;
                // An empty completable completes on subscription, so the chain goes straight on to
                // the CallableAction built from the API and paymentId.
                final Completable start = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
                final PaymentApi api = repository.api;
                final DeferredCall call = new DeferredCall(25, api, paymentId);
                disposables.add(start.andThen(RxJavaPlugins.onAssembly(new CallableAction(call, 2))).subscribe());
                break;
            }
            case 3: {
                loadPaymentData();
                break;
            }
            default:
        }
    }

    @Override
    public final void injectDependencies() {
        final PaymentComponent component = getComponents().paymentComponent;
        final ScreenContext context = component.app.getScreenContext();
        Checks.checkNotNull(context);
        // ScreenView kind 5 is expected to carry a PaymentBinding, and the cast below depends on
        // that.
        final ScreenView view = new ScreenView(context, 5);
        final PaymentBinding binding = (PaymentBinding) view.binding;
        final ToolbarView toolbar = binding.toolbar;
        final IconProvider icons = view.icons;
        toolbar.setNavigationIcon(icons.get("ARROW_LEFT"));
        binding.toolbar.setTitle(view.localizer.getTexts().getPaymentsTitle());
        binding.descriptionText.setText(view.texts().getPaymentsDescription());
        binding.notificationsButton.setOnClick(new ScreenClickListener(view));
        final Drawable notificationsIcon = icons.get("NOTIFICATIONS");
        binding.notificationsIcon.setIcon(notificationsIcon);
        binding.notificationsLabel.setText(view.texts().getNotificationsLabel());
        presenter = view;
        // The repository is taken from its provider once here and shared by onResume and action 2.
        viewModelHolder = new ValueHolder((PaymentRepository) component.paymentRepositoryProvider.get());
        interactor = component.interactors.getWalletInteractor();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final PaymentRepository repository = (PaymentRepository) viewModelHolder.value;
        // Each resume builds a new chain: SeedStream is flat-mapped through RepositoryFunction,
        // then StreamOperator applies a repository-bound callback. Items go to PresenterConsumer
        // and errors go to RxJava's missing-error handler.
        final Observable source = RxJavaPlugins.onAssembly(SeedStream.INSTANCE)
                .flatMap(new RepositoryFunction(repository, 1));
        final PresenterCallback callback = new PresenterCallback(repository, 19);
        final Observable stream = RxJavaPlugins.onAssembly(new StreamOperator(source, callback, 2));
        final PresenterConsumer consumer = new PresenterConsumer(this, 19);
        final Consumer onError = Functions.ON_ERROR_MISSING;
        final ConsumerObserver observer = new ConsumerObserver(consumer, onError);
        stream.subscribe(observer);
        // The observer is registered so that disposing the page ends this subscription.
        disposables.addAll(new Disposable[]{observer});
        loadPaymentData();
    }

    public final void loadPaymentData() {
        // Progress is shown before the chain starts. The work runs in the PresenterCallback bound
        // to this page once the empty completable completes on subscription.
        setState(PaymentEvent.SHOW_PROGRESS, true);
        final Completable start = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
        final PresenterCallback callback = new PresenterCallback(this, 14);
        disposables.addAll(new Disposable[]{
                RxJavaPlugins.onAssembly(new CompletableOperator(start, callback, 0)).subscribe()
        });
    }

    @Override
    public final Screen createState(final ScreenContext viewModel) {
        // Returns the view built in injectDependencies.
        return presenter;
    }

    public PaymentFragment(final AppContext navigationFunction) {
        super(navigationFunction);
    }
}
