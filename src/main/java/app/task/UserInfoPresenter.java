package app.task;

import app.logging.Logger;

/** Opens the user-info page, outside demo mode marking the demo step as not shown (ActionConsumer kind 1). */
public class UserInfoPresenter extends PagePresenter {
    public UserInfoPresenter(PageState appState, Logger logger) {
        super(appState, logger);
    }
}
