package app.holders;

/** Holds the link a drawer item opens in the browser (ActionConsumer kind 7). */
public interface LinkHolder {
    Object getUrl();
}
