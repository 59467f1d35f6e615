package support;

/**
 * A callback object that serves several callback interfaces at once, its kind choosing the
 * behaviour of each (app.inappmessaging.MultiTypeCallback); it declares nothing of its own.
 */
public interface MultiCallback {
}
