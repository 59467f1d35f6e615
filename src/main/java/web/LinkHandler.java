package web;

import subjects.EventRelay;

/** Hands deep links to a page screen's controller, which takes them as actions (actions.PageAction). */
public final class LinkHandler {
    public final Controller controller;

    public LinkHandler(Controller controller) {
        this.controller = controller;
    }

    /** A page screen's controller: the relay its actions arrive on. */
    public static final class Controller {
        public final EventRelay actions = new EventRelay();
    }
}
