package app.holders;

/** A form's command forwarded to its activity (ActionConsumer kind 10): getScreen() is the command.Command the activity carries out. */
public interface CommandHolder {
    Object getScreen();
}
