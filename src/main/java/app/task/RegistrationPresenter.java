package app.task;

import app.logging.Logger;

/** Opens the sign-in status page from the registration flow (ActionConsumer kind 2). */
public class RegistrationPresenter extends PagePresenter {
    public RegistrationPresenter(PageState appState, Logger logger) {
        super(appState, logger);
    }
}
