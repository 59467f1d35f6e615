package app.screens;

import app.dispatch.EmptyDispatcher;

import core.AppContext;
import core.BaseEvent;

/**
 * A page of details (ObjectFactory 22): the view's events go to the dispatcher it was built with
 * before they are handed on.
 */
public final class DetailsScreen extends Screen {

    public final EmptyDispatcher dispatcher;

    public DetailsScreen(AppContext appContext, EmptyDispatcher dispatcher) {
        super(appContext);
        this.dispatcher = dispatcher;
    }

    @Override
    public void onEvent(BaseEvent event) {
        dispatcher.dispatch(event);
        super.onEvent(event);
    }
}
