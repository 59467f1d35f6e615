package hosts;

/** A view that redraws from its state when asked. */
public interface Refreshable {
    void refresh();
}
