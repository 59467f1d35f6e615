/*
 * Implements both Consumer and Function for a TopUpPresenter and picks its behaviour from a fixed
 * index, so one class supplies many small stream callbacks. As a Consumer it requests BY_MTN or
 * BY_MPESA top-ups, stores or emits balance, fee and method amounts, selects the first cached card
 * for the top-up's card keys, shows Pix, Fawry or Flocash account details, and dismisses, confirms
 * or retries. As a Function it starts payment tasks through the presenter's ScreenContext runner
 * and filters their results, supplies a zero balance fallback, or looks up an account for a Money
 * key. Each index is meant for one of the two methods; if the other method is called instead, its
 * default branch runs.
 */
package payment;

import domain.PaymentMethod2;
import api.PaymentResult;

import topup.TopUpArgs;

import base.PaymentAction;

import data.CardCache;
import data.FawryAccountRepository;
import data.FlocashAccountRepository;
import data.PixAccountRepository;

import fawry.FawryAccount;

import fees.AsyncPresenterHandler;

import flocash.FlocashAccount;

import app.screen.factory.ScreenContext;

import app.orders2.CardSelector;
import app.orders2.TopUpPresenter;

import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;

import model.Amount;
import model.Money;

import pix.PixAccount;

import task.MappingTask;
import app.dispatch5.NavigateToActivityConsumer;
import task.PaymentTaskFactory;

import topup.AccountInfo;
import screenevents.ScreenEvent;


import wallet.CardDetails;
import wallet.SelectedCard;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class WalletTopUpHandler implements Consumer, Function {
    /**
     * Fixed for the instance. apply has branches for 1, 3, 4, 14, 17, 21 and 23, and accept has
     * branches for the other listed values. Any other index reaches the default branch of
     * whichever method is called.
     */
    public final int caseIndex;
    public final TopUpPresenter presenter;

    public WalletTopUpHandler(TopUpPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    /**
     * Each branch casts p1 to the type its stream emits, so an item of another type throws
     * ClassCastException inside the stream.
     */
    @Override
    public void accept(Object p1) {
        switch (caseIndex) {
            case 0: {
                // Only the arrival of an item matters here, since the Boolean's value is never
                // checked. The same holds for case 2, case 24 and the default branch.
                Boolean ready = (Boolean) p1;
                presenter.requestTopUp(PaymentMethod2.BY_MTN);
                return;
            }
            case 2: {
                Boolean ready = (Boolean) p1;
                presenter.requestTopUp(PaymentMethod2.BY_MPESA);
                return;
            }
            case 5: {
                Amount amount = (Amount) p1;
                presenter.emit(ScreenEvent.SHOW_BALANCE, amount);
                return;
            }
            case 6: {
                Optional optional = (Optional) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                // An empty Optional sets balance to null, so an earlier balance is not kept.
                target.balance = (Amount) optional.orElse(null);
                return;
            }
            case 7: {
                Collection collection = (Collection) p1;
                TopUpPresenter target = presenter;
                CardSelector cardSelector = target.cardSelector;
                TopUpArgs topUpArgs = target.topUpParams;
                // Card keys come from the top-up's method table for BY_CARD in the top-up's
                // currency.
                Collection available = topUpArgs.methods.keysFor(PaymentMethod2.BY_CARD, topUpArgs.currency);
                cardSelector.getClass();
                // first card cached for any of the card keys, or null
                SelectedCard result = null;
                // A null key collection, or no cached card for any key, leaves result null. In
                // that case methodAmount is cleared and SHOW_CARD is emitted with null.
                if (available != null) {
                    Iterator iterator = available.iterator();
                    // Keys are tried in iteration order and the first hit wins. With keys [A, B]
                    // and only B cached, B's card is selected; with both cached, A's card is
                    // selected.
                    while (iterator.hasNext()) {
                        Money money = (Money) iterator.next();
                        result = (SelectedCard) ((CardCache) cardSelector.cache).store.cards.get(money);
                        if (result != null) break;
                    }
                }
                // The card and its fee amount are stored before SHOW_CARD is emitted and before
                // updateFee and updateConfirmState run, so those calls see the new selection.
                target.selectedCard = result;
                target.methodAmount = result != null ? AsyncPresenterHandler.toAmount(((CardDetails) result.details).fee) : null;
                target.emit(ScreenEvent.SHOW_CARD, target.selectedCard);
                target.updateFee();
                target.updateConfirmState();
                return;
            }
            case 8: {
                // Cases 8, 10 to 13, 16 and 19 all do the same thing: the payment result is
                // converted by AsyncPresenterHandler.toAmount and replaces methodAmount.
                PaymentResult paymentResult = (PaymentResult) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                target.methodAmount = AsyncPresenterHandler.toAmount(paymentResult);
                return;
            }
            case 9: {
                Optional optional = (Optional) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                // An empty Optional emits SHOW_FEE with null.
                target.emit(ScreenEvent.SHOW_FEE, optional.orElse(null));
                return;
            }
            case 10: {
                PaymentResult paymentResult = (PaymentResult) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                target.methodAmount = AsyncPresenterHandler.toAmount(paymentResult);
                return;
            }
            case 11: {
                PaymentResult paymentResult = (PaymentResult) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                target.methodAmount = AsyncPresenterHandler.toAmount(paymentResult);
                return;
            }
            case 12: {
                PaymentResult paymentResult = (PaymentResult) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                target.methodAmount = AsyncPresenterHandler.toAmount(paymentResult);
                return;
            }
            case 13: {
                PaymentResult paymentResult = (PaymentResult) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                target.methodAmount = AsyncPresenterHandler.toAmount(paymentResult);
                return;
            }
            case 15: {
                PixAccount account = (PixAccount) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                // Only the Pix key reaches the screen here, just as case 18 passes only the Fawry
                // reference number.
                target.emit(ScreenEvent.SHOW_PIX_ACCOUNT, account.pixKey);
                return;
            }
            case 16: {
                PaymentResult paymentResult = (PaymentResult) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                target.methodAmount = AsyncPresenterHandler.toAmount(paymentResult);
                return;
            }
            case 18: {
                FawryAccount account = (FawryAccount) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                target.emit(ScreenEvent.SHOW_FAWRY_ACCOUNT, account.referenceNumber);
                return;
            }
            case 19: {
                PaymentResult paymentResult = (PaymentResult) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                target.methodAmount = AsyncPresenterHandler.toAmount(paymentResult);
                return;
            }
            case 20: {
                Optional optional = (Optional) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                Boolean shouldDismiss = (Boolean) optional.orElse(null);
                // An empty Optional counts as a request to dismiss; only an explicit false keeps
                // the screen open.
                if (shouldDismiss == null || shouldDismiss) {
                    target.dismiss();
                }
                return;
            }
            case 22: {
                FlocashAccount account = (FlocashAccount) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                // The display name comes from the account's details cast to CardDetails, and is
                // paired with the account number in one AccountInfo.
                target.emit(ScreenEvent.SHOW_FLOCASH_ACCOUNT, new AccountInfo(((CardDetails) account.details).displayName, account.accountNumber));
                return;
            }
            case 24: {
                Boolean ready = (Boolean) p1;
                presenter.handleConfirmed();
                return;
            }
            // Reached by every index without its own accept branch, including the indexes meant
            // for apply.
            default: {
                Boolean ready = (Boolean) p1;
                presenter.handleRetry();
                return;
            }
        }
    }

    @Override
    public Object apply(Object p1) {
        switch (caseIndex) {
            case 1: {
                Money money = (Money) p1;
                TopUpPresenter target = presenter;
                ScreenContext screenContext = target.paymentUseCase;
                PaymentMethod2 method = PaymentMethod2.BY_MPESA;
                screenContext.getClass();
                PaymentAction paymentAction = new PaymentAction(screenContext, money, method, 4);
                NavigateToActivityConsumer task = new NavigateToActivityConsumer(screenContext, 14);
                // Runs a BY_MPESA PaymentAction for the given money through the runner with a
                // NavigateToActivityConsumer. The result is kept only if TopUpResultFunction
                // accepts it; a rejected result completes the Maybe empty.
                Maybe taskSingle = screenContext.runner.run(target, paymentAction, task);
                TopUpResultFunction resultFunction = new TopUpResultFunction(23);
                taskSingle.getClass();
                return RxJavaPlugins.onAssembly(new MaybeFilter(taskSingle, resultFunction));
            }
            case 3: {
                Money money = (Money) p1;
                TopUpPresenter target = presenter;
                ScreenContext screenContext = target.paymentUseCase;
                screenContext.getClass();
                // Cases 3 and 23 share this shape and differ only in the selectors given to
                // PaymentTaskFactory, MappingTask and NavigateToActivityConsumer.
                PaymentTaskFactory paymentTaskFactory = new PaymentTaskFactory(screenContext, money, 0);
                NavigateToActivityConsumer task = new NavigateToActivityConsumer(screenContext, 12);
                Maybe taskSingle = screenContext.runner.run(target, paymentTaskFactory, task);
                MappingTask mappedTask = new MappingTask(0);
                taskSingle.getClass();
                return RxJavaPlugins.onAssembly(new MaybeFilter(taskSingle, mappedTask));
            }
            case 4: {
                Optional optional = (Optional) p1;
                TopUpPresenter target = presenter;
                target.getClass();
                // A missing balance becomes zero in the top-up's currency, so an empty Optional
                // yields Amount(0, currencyOf(currency)). The fallback Amount is built even when
                // the Optional holds a value.
                return (Amount) optional.orElse(new Amount(Long.valueOf(0L), AsyncPresenterHandler.currencyOf(target.topUpParams.currency)));
            }
            case 14: {
                Money money = (Money) p1;
                // Cases 14, 17 and 21 cast the presenter's account holder to its concrete
                // repository type and return accountFor(money) unchanged. A holder backed by
                // another implementation throws ClassCastException here.
                return ((PixAccountRepository) presenter.pixAccounts.repository).accountFor(money);
            }
            case 17: {
                Money money = (Money) p1;
                return ((FawryAccountRepository) presenter.fawryAccounts.source).accountFor(money);
            }
            case 21: {
                Money money = (Money) p1;
                return ((FlocashAccountRepository) presenter.flocashAccounts.repository).accountFor(money);
            }
            case 23: {
                Money money = (Money) p1;
                TopUpPresenter target = presenter;
                ScreenContext screenContext = target.paymentUseCase;
                screenContext.getClass();
                PaymentTaskFactory paymentTaskFactory = new PaymentTaskFactory(screenContext, money, 1);
                NavigateToActivityConsumer task = new NavigateToActivityConsumer(screenContext, 13);
                Maybe taskSingle = screenContext.runner.run(target, paymentTaskFactory, task);
                MappingTask mappedTask = new MappingTask(1);
                taskSingle.getClass();
                return RxJavaPlugins.onAssembly(new MaybeFilter(taskSingle, mappedTask));
            }
            // Index 0 and every index without an apply branch run the BY_MTN form of case 1.
            default: {
                Money money = (Money) p1;
                TopUpPresenter target = presenter;
                ScreenContext screenContext = target.paymentUseCase;
                PaymentMethod2 method = PaymentMethod2.BY_MTN;
                screenContext.getClass();
                PaymentAction paymentAction = new PaymentAction(screenContext, money, method, 4);
                NavigateToActivityConsumer task = new NavigateToActivityConsumer(screenContext, 14);
                Maybe taskSingle = screenContext.runner.run(target, paymentAction, task);
                TopUpResultFunction resultFunction = new TopUpResultFunction(23);
                taskSingle.getClass();
                return RxJavaPlugins.onAssembly(new MaybeFilter(taskSingle, resultFunction));
            }
        }
    }
}
