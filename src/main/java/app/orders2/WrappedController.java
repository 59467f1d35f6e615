package app.orders2;

/**
 * A named layer over the driver search (SearchViewModel stacks kinds 4, 5 and 13 over the search);
 * the recipient search walks the delegates down to the search itself.
 */
public final class WrappedController extends SearchController {
    public final int kind;

    public WrappedController(Object delegate, int kind) {
        super(delegate);
        this.kind = kind;
    }
}
