package app.holders;

/** Carries the screen to attach to the vehicle form activity (ActionConsumer kind 10). */
public interface CommandHolder {
    Object getScreen();
}
