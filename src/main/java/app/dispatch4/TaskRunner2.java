/*
 * Each instance pairs a target with a fixed kind, and run casts the target to the one type that
 * kind expects before acting on it, so a mismatched pair fails with ClassCastException only when
 * run executes. Most cases hide a SHOW_PROGRESS flag or clear a pending field on a screen or
 * presenter; others cancel, dispose, unsubscribe, disconnect, close or detach. Because both fields
 * are final, repeated runs repeat the same action.
 */
package app.dispatch4;

import app.chat.MessageEvent;

import app.subscriptions.SubscriptionEntry;

import app.actions.PaymentAction;
import app.actions.PaymentCodeAction;
import app.actions.PaymentPresenterAction;
import commands.JobsCommand;

import app.callbacks2.CallbackGate;
import app.chatcache.ChatMessageCache;
import app.dispatch7.ListenerQueue;
import app.dispatch7.PhoneNumberState;
import app.runtime.RuntimeBridge;
import app.tasks.Task;
import app.ui.command.DriverMapCommand;
import app.ui.command.ProfileCommand;
import app.ui.command.PreorderCommand;
import app.ui.command.ProfileCommand;
import app.ui.command.SearchCommand;
import app.ui.command.TransferFormCommand;
import app.ui.contract.DocumentEditEvent;
import app.ui2.TransitionType;
import app.wiring.WiringConfig;
import app.orders2.DriverProfilePresenter;
import app.orders2.LoginController;
import app.orders2.MessagesPresenter;
import app.orders2.PreordersViewModel;
import app.orders2.ProfileScreen;
import app.orders2.SearchViewModel;
import app.orders2.SendMoneyScreen;
import app.orders2.SettingsScreen;
import app.orders2.TaxiRidePresenter;
import app.orders2.TransactionsPresenter;

import driver.onboarding.DriverOnboardingStep;

import payment.PaymentCodeViewModel;
import payment.PaymentFragment;
import app.orders2.PaymentPresenter;

import com.google.firebase.messaging.r_2;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.TreeSet;

import app.deferred.DeferredTask;
import app.registry.DisposableRegistry;
import app.publish.CloseablePublisher;
import app.publish.ReferenceHolder;
import app.presenters.DetachablePresenter;
import io.reactivex.rxjava3.disposables.Disposable;
import subjects.Cancellable;
import relays.StateRelay;
import app.reactive.Unsubscriber;
import app.results.ResultRelay;
import messages.ChatMessage;
import app.gates.SaveGate;

/** Runs one of several small deferred actions on {@code target}, selected by {@code kind}. */
public final class TaskRunner2 implements Task {
    /**
     * Values 0 to 28 select a case; any other value reaches default.
     */
    public final int kind;
    public final Object target;
    public TaskRunner2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((StateFactory) target).refresh();
                break;
            case 1:
                ((SettingsScreen) target).setValue(DocumentEditEvent.ENABLE_SAVE, true);
                // ENABLE_SAVE is set in every run; dirty is marked and refresh called only when
                // the helper, read as a SaveGate, reports open for false.
                if (((SaveGate) ((SettingsScreen) target).presenterHelper).isOpen(false)) {
                    ((SettingsScreen) target).dirty = true;
                    ((SettingsScreen) target).refresh();
                }
                break;
            case 2:
                ((Cancellable) target).cancel();
                break;
            // The pending request is dropped first, then the online toggle is re-enabled and
            // progress hidden.
            case 3:
                ((LoginController) target).pendingRequest = null;
                ((LoginController) target).setValue(DriverMapCommand.SET_DRIVER_ONLINE_STATE_ENABLED, true);
                ((LoginController) target).setValue(DriverMapCommand.SHOW_PROGRESS, false);
                break;
            case 4:
                ((MessagesPresenter) target).refreshRequested = true;
                ((MessagesPresenter) target).refresh();
                break;
            case 5:
                ((ProfileScreen) target).setFlag(ProfileCommand.SHOW_PROGRESS, false);
                // Progress is always hidden; setBusy(false) follows only when the helper, read as
                // a CallbackGate, is ready for false.
                if (((CallbackGate) ((ProfileScreen) target).presenterHelper).isReady(false)) {
                    ((ProfileScreen) target).setBusy(false);
                }
                break;
            case 6:
                ((DriverProfilePresenter) target).delegate = null;
                ((DriverProfilePresenter) target).setValue(ProfileCommand.SHOW_PROGRESS, false);
                break;
            case 7:
                ((SearchViewModel) target).setValue(SearchCommand.SHOW_PROGRESS, false);
                break;
            case 8:
                ((PreordersViewModel) target).setValue(PreorderCommand.SHOW_PROGRESS, false);
                break;
            case 9:
                ((SendMoneyScreen) target).sending = false;
                ((SendMoneyScreen) target).updateSendEnabled();
                ((SendMoneyScreen) target).setValue(TransferFormCommand.SHOW_PROGRESS, false);
                break;
            case 10:
                ((DriverProfilePresenter) target).showSettingsItems();
                break;
            case 11:
                ((TransactionsPresenter) target).setValue(app.wallet.event.TransactionsEventKind.SET_REFRESHING, false);
                ((TransactionsPresenter) target).pendingLoad = null;
                break;
            case 12:
                ((TaxiRidePresenter) target).refresh();
                break;
            case 13:
                ((PaymentPresenter) target).setValue(PaymentPresenterAction.SHOW_PROGRESS, false);
                break;
            case 14:
                ((PaymentFragment) target).setValue(PaymentAction.SHOW_PROGRESS, false);
                break;
            case 15:
                ((PaymentCodeViewModel) target).setValue(PaymentCodeAction.ENABLE_ACTION, true);
                break;
            case 16:
                ((DisposableRegistry) ((SubscriptionEntry) target).registry).disposables.add((Disposable) ((SubscriptionEntry) target).disposable);
                ((DisposableRegistry) ((SubscriptionEntry) target).registry).unsubscribers.remove((Unsubscriber) ((SubscriptionEntry) target).unsubscriber);
                ((Disposable) ((SubscriptionEntry) target).disposable).dispose();
                break;
            case 17:
                ((ListenerQueue) target).dispatching = false;
                // The loop walks an array copy of pending, so removing each message inside the
                // loop does not alter the collection being iterated; every message is first
                // wrapped with chatId and added to the cache, and dispatching is cleared before
                // any of this.
                for (MessageEvent message : ((ListenerQueue) target).pending.toArray(new MessageEvent[0])) {
                    ((ChatMessageCache) ((ListenerQueue) target).cache.get()).addMessage(new ChatMessage(message, ((ListenerQueue) target).chatId));
                    ((ListenerQueue) target).pending.remove(message);
                }
                break;
            case 18:
                ((RuntimeBridge) target).getClass();
                break;
            case 19:
                ((TreeSet) ((PhoneNumberState) target).holder.store.sorted).clear();
                ((HashMap) ((PhoneNumberState) target).holder.store.byKey).clear();
                ((PhoneNumberState) target).tracker.getClass();
                break;
            case 20:
                ((StateRelay) ((r_2) target).d).emit(false);
                break;
            case 21:
                ((StateRelay) ((ResultRelay) target).source).emit(false);
                break;
            case 22:
                ((HttpURLConnection) target).disconnect();
                break;
            case 23:
                ((Unsubscriber) target).unsubscribe();
                break;
            case 24:
                // Closing and then nulling closeable makes this guard catch repeats: the first run
                // closes it, a second run on the same target throws here.
                if (((CloseablePublisher) target).closeable == null) {
                    throw new RuntimeException("Publisher has been already closed.");
                }
                ((CloseablePublisher) target).closeable.close();
                ((CloseablePublisher) target).closeable = null;
                break;
            case 25:
                // When the reference yields null the case does nothing; otherwise the value is
                // cleared before detach.
                DetachablePresenter presenter = ((ReferenceHolder) target).ref.get();
                if (presenter != null) {
                    presenter.setValue(null);
                    presenter.detach();
                }
                break;
            case 26:
                ((DriverOnboardingStep) target).host.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                ((DriverOnboardingStep) target).getNavigator().navigate();
                break;
            case 27:
                ((DriverOnboardingStep) target).host.layoutDirection = TransitionType.LEFT_TO_RIGHT;
                ((DriverOnboardingStep) target).getNavigator().navigate();
                break;
            case 28:
                ((DeferredTask) target).ready = true;
                ((DeferredTask) target).apply();
                break;
            // Any kind outside 0 to 28, such as 29 or -1, treats target as a WiringConfig and sets
            // ready to false.
            default:
                ((WiringConfig) target).ready = false;
                break;
        }
    }
}
