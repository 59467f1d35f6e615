package app.task;

import app.logging.Logger;

/** Opens the sign-in status page (ActionConsumer kind 0). */
public class SignInPresenter extends PagePresenter {
    public SignInPresenter(PageState appState, Logger logger) {
        super(appState, logger);
    }
}
