package app.runtime;

/**
 * The bridge to the app's run time that app.dispatch4.TaskRunner2 kind 18 is handed; that kind only
 * checks that it is there (a null one throws), it asks nothing of it.
 */
public interface RuntimeBridge {
}
