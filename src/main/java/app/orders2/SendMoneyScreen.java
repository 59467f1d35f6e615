/*
 * Runs the send-money form. The constructor subscribes to profile updates so the currency follows
 * the driver's profile. onEvent stores the amount and recipient name, closes the screen, or on
 * confirm builds the comment and sends a TransferRequest through the service unwrapped from
 * sendPresenter. updateSendEnabled derives the send button's state from sending, sent and amount
 * after each change. The send's result comes back through ResultConsumer. inject must have run
 * before a confirm, since the confirm uses sendPresenter.
 */
package app.orders2;

import api.TransferService;
import binding.PropertyBinding;
import app.ui.command.TransferFormCommand;
import core.AppContext;
import app.di2.AppComponent;
import events.ApprovalEvent;
import events.PaymentAction;
import features.NavigationModule;
import app.dispatch4.TaskRunner2;
import icons.IconProvider;
import app.screen.ScreenFeature;
import strings.Strings;
import mappers.ResultMapper;
import model.DriverDetails;
import model.TransferRequest;
import model.Amount;
import model.CurrencyCode;
import sendmoney.SendMoneyLayout;
import text.TextHelper;
import transfer.TransferParams;
import transfer.TransferType;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;
import core.BaseEvent;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Send-money form: amount and comment entry, the confirmed send and its progress state.
 */
public final class SendMoneyScreen extends BaseScreen {
    public final TransferType transferType;
    public final TransferParams transferParams;
    /**
     * Set on confirm and reset in onStart; while true, sending is disabled.
     */
    public boolean sending;
    /**
     * Set by ResultConsumer on a successful send; nothing here resets it.
     */
    public boolean sent = false;
    public SessionLogger sendPresenter;
    public CurrencyCode selectedCurrency;
    public String recipientName;
    /**
     * Null until the first amount event; null or non-positive keeps sending disabled.
     */
    public Long amount;
    public boolean cancelled;

    public SendMoneyScreen(AppContext appContext, TransferParams transferParams, TransferType transferType) {
        super(appContext);

        this.transferParams = transferParams;
        this.transferType = transferType;

        this.initializer = new ScreenOptions(9);

        // The subscription is made in the constructor, not in onStart, so presenter() must succeed
        // at construction.
        Observable profileUpdates = presenter().profileUpdates;
        LambdaObserver observer = new LambdaObserver(new ResultConsumer(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        profileUpdates.subscribe(observer);
        disposables.addAll(new Disposable[]{observer});
    }

    @Override
    public final void onEvent(BaseEvent event) {
        // Events of another type fail this cast.
        ApprovalEvent approvalEvent = (ApprovalEvent) event;
        int ordinal = ((PaymentAction) approvalEvent.type).ordinal();
        Object payload = approvalEvent.payload;

        switch (ordinal) {
            case 0:
                close();
                break;
            case 1:
                amount = (Long) payload;
                updateSendEnabled();
                break;
            case 2:
                recipientName = (String) payload;
                break;
            case 3: {
                Amount amount = new Amount(this.amount, selectedCurrency);
                // An empty name counts as none. For example, "Rent" gives a comment of "Rent" plus
                // a line break plus the transfer text, while "" gives the transfer text alone.
                String recipientName = TextHelper.nullIfEmpty(this.recipientName);
                StringBuilder stringBuilder = new StringBuilder();
                if (recipientName != null) {
                    stringBuilder.append(recipientName);
                    stringBuilder.append('\n');
                }
                DriverDetails status = (DriverDetails) presenter().driverDetails;

                // Account shown in the comment depends on the transfer type.
                int typeOrdinal = transferType.ordinal();
                // Transfer type 0 uses the local account, type 1 the foreign account's number, and
                // any other type an empty string.
                String accountName = typeOrdinal != 0 ? typeOrdinal != 1 ? "" : status.foreignAccount.number : status.localAccount;
                Strings strings = screenRouter.strings();
                String comment = stringBuilder.append(strings.transferComment(status.owner, accountName, transferParams.recipientName, transferParams.recipientAccount)).toString();

                // The button is disabled and progress shown before the request is made, so a
                // second confirm cannot be sent while one is in flight.
                this.sending = true;
                updateSendEnabled();
                send(TransferFormCommand.SHOW_PROGRESS, Boolean.TRUE);

                // Two delegate steps unwrap the chain built in inject down to the innermost
                // logger, whose delegate is the TransferService.
                SessionLogger logger = (SessionLogger) ((SessionLogger) sendPresenter.delegate).delegate;
                TransferRequest request = new TransferRequest();
                request.recipientId = transferParams.recipientId;
                request.amount = amount;
                request.comment = comment;
                Single sendRequest = ((TransferService) logger.delegate).api.send(request);
                Single mapped = RxJavaPlugins.onAssembly(new SingleMap(sendRequest, new ResultMapper(20)));
                // The doFinally action runs after success or error. ResultConsumer kind 1 receives
                // the mapped status, and the disposable is kept with the screen.
                disposables.addAll(new Disposable[]{RxJavaPlugins.onAssembly(new SingleDoFinally(mapped, new TaskRunner2(this, 9))).subscribe(new ResultConsumer(this, 1), Functions.ON_ERROR_MISSING)});
                break;
            }
            case 4:
                // The flag is set before close so it is already true while the screen closes.
                cancelled = true;
                close();
                break;
            default:
        }

    }

    @Override
    public final void onStart() {
        super.onStart();

        // Resets the in-progress state each time the screen starts; sent is kept, so a completed
        // send stays disabled.
        sending = false;
        updateSendEnabled();
        send(TransferFormCommand.SHOW_PROGRESS, Boolean.FALSE);
        send(TransferFormCommand.SET_RECIPIENT_INFO, transferParams);
    }

    @Override
    public final void inject(AppComponent appComponent) {
        // Three SessionLogger layers wrap the service; the confirm branch relies on this exact
        // nesting depth.
        sendPresenter = new SessionLogger(
                new SessionLogger(
                        new SessionLogger((TransferService) appComponent.transferServiceProvider.get(), 4),
                        5
                ),
                13
        );
        F.n_2.c(
                ((NavigationModule) appComponent.navigationModule).navigator()
        );
    }

    public final void updateSendEnabled() {
        // For example, amount 500 with sending and sent both false enables sending, while amount
        // 0, a null amount or a finished send disables it.
        send(TransferFormCommand.ENABLE_SEND, !sending && !sent && amount != null && amount > 0L);
    }

    @Override
    public final BoundView createView(ViewHost screen) {
        ScreenFeature component = new ScreenFeature(screen, 11);
        SendMoneyLayout contentView = (SendMoneyLayout) component.layout;
        PropertyBinding playSoundTask = contentView.back;
        IconProvider resources = component.icons;
        playSoundTask.set(resources.icon("ARROW_LEFT"));
        // The content gets the same spacing step on both padding arguments.
        contentView.content.set(component.styles().padding(component.styles().spacing(2), component.styles().spacing(2)));

        Strings theme = component.strings();
        contentView.title.set(theme.sendMoneyTitle());
        contentView.description.set(theme.sendMoneyDescription());
        contentView.amountInput.setHint(theme.amountHint());
        contentView.amountInput.setInputType(0x101);
        contentView.sendButton.set(theme.sendButtonText());
        contentView.note.set(theme.sendMoneyNote());

        return component;
    }
}
