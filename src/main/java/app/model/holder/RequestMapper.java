package app.model.holder;

import model.ActionRequest;

import w2.B_2;

import bg.h_2;
import messages.Message;
import offers.OfferService;
import app.chatcache.DispatchTask;

public final class RequestMapper implements h_2 {
    public final int kind;
    public final OfferService service;

    public RequestMapper(OfferService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    /**
     * Each value becomes a completable on the service. Kind 0 takes an ActionRequest via
     * DispatchTask kind 5, other kinds take a Message via kind 4. A wrong argument type throws.
     */
    @Override
    public final Object apply_2(Object arg) {
        switch (kind) {
            case 0: {
                ActionRequest request = (ActionRequest) arg;
                OfferService service = this.service;
                DispatchTask task = new DispatchTask(5, service, request);
                return B_2.j(new hg.f_2(task, 2));
            }
            default: {
                Message message = (Message) arg;
                OfferService service = this.service;
                DispatchTask task = new DispatchTask(4, service, message);
                return B_2.j(new hg.f_2(task, 2));
            }
        }
    }
}
