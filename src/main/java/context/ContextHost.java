package context;

/**
 * The object a screen context is hosted by (BaseContext.host). The app's navigator is the host;
 * the launch tables cast it to app.dispatch3.DriverNavigatorHost and then to the navigator type
 * each table entry uses.
 */
public interface ContextHost {
}
