package app.model.holder;

import V4.E_2;

import interactor.StatusInteractor;
import orders.OrdersRepository;

public final class ScreenState {
    public final yg.b_2 state = yg.b_2.F();

    /**
     * Both sources write to the same state: statuses publish Optional.of(status), and each orders
     * emission publishes Optional.empty().
     */
    public ScreenState(
            StatusInteractor session,
            OrdersRepository ordersRepository
    ) {
        var disposables = new Zf.b_2(0);
        Yf.l_2 statuses = session.repository.store.statuses;
        EventSink statusSink = new EventSink(this, 0);
        E_2 onError = dg.e_2.f;
        gg.i_2 onSessionChanged = new gg.i_2(statusSink, onError);
        statuses.f(onSessionChanged);
        Yf.l_2 orders = ordersRepository.observe();
        EventSink ordersSink = new EventSink(this, 1);
        gg.i_2 onPreviewChanged = new gg.i_2(ordersSink, onError);
        orders.f(onPreviewChanged);
        disposables.b(onSessionChanged, onPreviewChanged);
    }
}
