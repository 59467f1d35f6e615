package app.steps;

import app.screens.Screen;

import core.AppContext;

/**
 * A registration page whose presenter is made anew by binding.lifecycle.vmFactory and attached to
 * it (ObjectFactory 20).
 */
public class TaskScreen extends Screen {

    public TaskScreen(AppContext appContext) {
        super(appContext);
    }
}
