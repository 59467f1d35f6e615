package view;

/**
 * What a screen-building supplier hands out for a view: it can be closed, which ends what it shows.
 */
public interface ViewController {
    void close();
}
