package app.orders2;

import app.ui3.DispatchHolder;

import cancel.CancellationFlow;

import cancellation.CancellationListener;

import java.util.ArrayList;
import java.util.function.Consumer;

import model.Amount;

/**
 * The trip page's cancellation callbacks; kind picks the role: 1 asks the driver for a reason
 * (the flow's reason command with the reasons for its status), 2 asks to confirm cancelling the
 * order, 3 the linked order (the flow's confirm command), 4 is the flow's listener, which tells the
 * page what became of the cancellation (as DispatchHolder does for it). The marker only tells the
 * constructor apart.
 */
public final class ControllerCallback implements Consumer<CancellationFlow>, CancellationListener {
    public final DriverOnTheWayController controller;
    public final int kind;
    private final CancellationListener page;

    public ControllerCallback(DriverOnTheWayController controller, int kind, byte marker) {
        this.controller = controller;
        this.kind = kind;
        this.page = new DispatchHolder(controller, kind);
    }

    @Override
    public void accept(CancellationFlow flow) {
        switch (kind) {
            case 1:
                controller.sendValue(flow.reasonCommand, flow.reasons(flow.status != null ? flow.status : flow.order.status()));
                return;
            case 2:
            case 3:
                controller.sendCommand(flow.confirmCommand);
                return;
            default:
                throw new IllegalStateException("ControllerCallback kind " + kind + " takes no flow");
        }
    }

    @Override
    public void onCancellationError() {
        page.onCancellationError();
    }

    @Override
    public void onCustomReason() {
        page.onCustomReason();
    }

    @Override
    public void onManyCancellations() {
        page.onManyCancellations();
    }

    @Override
    public void onCancellationFee(Amount fee) {
        page.onCancellationFee(fee);
    }

    @Override
    public void onCancelled() {
        page.onCancelled();
    }

    @Override
    public void onReasonChoice(ArrayList<?> reasons) {
        page.onReasonChoice(reasons);
    }

    @Override
    public void onWorkingChanged(boolean working) {
        page.onWorkingChanged(working);
    }
}
