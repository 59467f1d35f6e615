package app.model.holder;

import model.ToggleRequest;

import lg.I_2;

import w2.B_2;

import crop.CropController;
import interactor.ToggleInteractor;

public final class ToggleController {
    public final Zf.b_2 disposables = new Zf.b_2(0);
    public final ToggleInteractor interactor;
    public final CropController controller;

    public ToggleController(ToggleInteractor interactor, CropController controller) {
        this.interactor = interactor;
        this.controller = controller;
        yg.h_2 chargeRequests = interactor.chargeRequests;
        RouteMapper chargeMapper = new RouteMapper(controller, 0);
        // Charge requests map through RouteMapper kind 0 and money requests through kind 1. Both
        // subscriptions are kept in disposables so they can be released together.
        Zf.c_2 chargeSubscription = B_2.j(new I_2(chargeRequests, chargeMapper)).i();
        RouteMapper moneyMapper = new RouteMapper(controller, 1);
        yg.h_2 moneyRequests = interactor.moneyRequests;
        this.disposables.b(chargeSubscription, B_2.j(new I_2(moneyRequests, moneyMapper)).i());
    }

    public final Yf.a_2 setEnabled(boolean enabled) {
        ToggleInteractor interactor = this.interactor;
        // ToggleRequest.enabled is a Boolean. The primitive is boxed, so the request never carries
        // null.
        Boolean boxed = enabled;
        ToggleRequest request = new ToggleRequest();
        request.enabled = boxed;
        Yf.a_2 sent = interactor.api.client.send(request);
        com.google.firebase.messaging.p_2 p_ = new com.google.firebase.messaging.p_2(interactor, enabled);
        // The returned value combines the send result with p_2 built from the interactor and the
        // requested flag.
        return B_2.j(new hg.a_2(3, sent, p_));
    }
}
