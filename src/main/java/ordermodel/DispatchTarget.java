package ordermodel;

/**
 * What an app.bridge.Dispatcher holds for its role when the role's state is handed to it from
 * outside (app.chatcache.DispatchTask kind 2 sets it as the dispatcher's target).
 */
public interface DispatchTarget {
}
