package screens;

/**
 * A screen that takes the driver's touches on its map (app.driver.ui.BaseDriverMapActivity): each
 * touch first runs the action waiting for it.
 */
public interface InteractiveScreen {
}
