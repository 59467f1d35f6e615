package payment;

import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;
import app.wallet.event.TopUpStatus;
import app.wallet.event.TopUpStatusEvent;
import app.wallet.event.TopUpStatusEventKind;
import app.wallet.flow.ScreenFlow;

import core.AppContext;
import core.BaseEvent;

/**
 * The status of a top-up that went through (TopUpStatusActivity, ScreenFlow 8): its amount, and
 * the method's icon and description; Done (TopUpStatusAction.EXIT, its one action) closes it.
 */
public final class TopUpStatusPresenter extends screen.Screen {
    public final TopUpStatus status;

    public TopUpStatusPresenter(AppContext appContext, TopUpStatus status) {
        super(appContext);
        this.status = status;
        this.actionFactory = (type, payload) -> new TopUpStatusEvent((Enum) type, payload);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setState(TopUpStatusEventKind.SHOW_STATUS, status);
    }

    @Override
    public final void onActionClick(BaseEvent event) {
        finish();
    }

    @Override
    public final BoundView createView(ViewHost host) {
        return new ScreenFlow(host, 8);
    }
}
