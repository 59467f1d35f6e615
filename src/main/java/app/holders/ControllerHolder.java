package app.holders;

/** Carries the screen to attach to the registration controller (ActionConsumer kind 12). */
public interface ControllerHolder {
    Object getScreen();
}
