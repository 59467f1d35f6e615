package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.TransferResponse;
import app.dispatch3.DriverSessionPresenter;
import com.lanviren.taxi.driver.DriverApp;
import core.BaseEvent;
import events.ApprovalEvent;
import events.PaymentAction;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import model.Amount;
import model.CurrencyCode;
import model.DriverDetails;
import model.DriverProfile;
import model.DriverState;
import model.TariffListEvent;
import model.TransferRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import transfer.TransferParams;
import transfer.TransferType;

/** A8.13: Send posts the amount and a comment to the transfer API and shows success, or the backend's refusal. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyScreenTest {
    private final List<TransferRequest> requests = new ArrayList<>();
    private final List<String> sent = new ArrayList<>();

    private void send(String status) {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        session.tariffOptions = app.component;
        session.driverInfo = new DriverState();
        session.selectedTariffs = new TariffListEvent();
        DriverDetails me = new DriverDetails();
        me.owner = "Ann";
        me.localAccount = "LOC1";
        session.driverDetails = me;
        app.component.setTransferApi(request -> { requests.add(request); return Single.just(new TransferResponse(status, null)); });
        SendMoneyScreen screen = new SendMoneyScreen(app.appContext, new TransferParams("r1", "Bob", "DE12"), TransferType.LOCAL);
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };
        screen.initialize();
        DriverProfile profile = new DriverProfile();
        profile.currency = CurrencyCode.USD;
        session.handleMessage(profile).test().assertComplete();   // the profile gives the currency
        screen.onEvent(new ApprovalEvent(PaymentAction.CHANGE_AMOUNT, 500L));
        screen.onEvent(new ApprovalEvent(PaymentAction.CHANGE_NOTES, "fuel"));
        screen.onEvent(new ApprovalEvent(PaymentAction.SEND, null));
        assertEquals("r1", requests.get(0).recipientId);
        assertEquals(new Amount(500L, CurrencyCode.USD).toString(), requests.get(0).amount.toString());
        assertTrue(requests.get(0).comment.startsWith("fuel\n"));
    }

    @Test
    public void successIsShownAndSendStaysDisabled() {
        send("SUCCESS");
        assertTrue(sent.get(sent.size() - 3).startsWith("SHOW_SUCCESS_STATUS="));
        assertEquals(List.of("ENABLE_SEND=false", "SHOW_PROGRESS=false"), sent.subList(sent.size() - 2, sent.size()));
    }

    @Test
    public void declinedTransferShowsTheError() {
        send("declined");
        assertTrue(sent.contains("SHOW_ERROR_STATUS=DECLINED"));
        assertEquals(List.of("ENABLE_SEND=true", "SHOW_PROGRESS=false"), sent.subList(sent.size() - 2, sent.size()));
    }
}
