package tasks;

/** A task that performs an action; it is run through ActionRunner. */
public abstract class ActionTask extends Task {
}
