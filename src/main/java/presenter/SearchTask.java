package presenter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Supplier;

import jobs.SearchRequest;
import jobs.SearchType;

import services.JobService;

/**
 * A search screen request, chosen by kind. 5: the recipient picked from the results opens the send
 * money page (from the driver's local account); it gives the page's cancelled flag once it closes,
 * or nothing when the request names no recipient.
 */
public final class SearchTask implements Supplier<Maybe> {
    public final JobService service;
    public final SearchRequest request;
    public final SearchType type;
    public final int kind;

    public SearchTask(JobService service, SearchRequest request, SearchType type, int kind) {
        this.service = service;
        this.request = request;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Maybe get() {
        if (request == null || request.recipient == null) {
            return Maybe.empty();
        }
        recipients.Recipient recipient = (recipients.Recipient) request.recipient;
        com.lanviren.taxi.driver.DriverApp app = (com.lanviren.taxi.driver.DriverApp) service.context.getApplicationContext();
        app.screen.factory.ScreenContext screens = app.component.getScreenContext();
        transfer.TransferParams params = new transfer.TransferParams(String.valueOf(recipient.key), recipient.name,
                type == SearchType.BY_VEHICLE_NUMBER ? recipient.vehicleNumber : recipient.phoneNumber);
        return screens.router.open(null, () -> new app.orders2.SendMoneyScreen(app.appContext, params, transfer.TransferType.LOCAL),
                new app.screen.factory.DriverActivityLauncher(screens, 0)).map(new app.dispatch5.DispatchAdapter(21)).toMaybe();
    }
}
