package ontheway;

import actions.RouterContext;

import base.Router;

import java.util.function.Supplier;

/** The trip page's router: it holds the page's screen, made by the screen factory. */
public final class OnTheWayRouter extends Router {
    public final Object screen;

    public OnTheWayRouter(RouterContext context, Supplier<OnTheWayScreen> screenFactory) {
        super(context);
        this.screen = screenFactory.get();
    }
}
