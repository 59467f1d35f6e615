package app.task;

import app.logging.Logger;
import app.screen.ScreenCoordinator;
import logging.LogLevel;

/** A presenter that opens a page of the sign-in flow (ActionConsumer kinds 0 to 2). */
public abstract class PagePresenter {
    public final PageState appState;
    public final Logger logger;

    protected PagePresenter(PageState appState, Logger logger) {
        this.appState = appState;
        this.logger = logger;
    }

    /** Logs the page call at TRACE level, as ChildManager.method(page, transition). */
    public final void trace(String method, Object page, Object transition) {
        logger.log(LogLevel.TRACE, null, ScreenCoordinator.formatCall("ChildManager", method, page, transition));
    }

    /** The navigator the pages open through. */
    public final Object navigator() {
        return appState.components.navigator;
    }
}
