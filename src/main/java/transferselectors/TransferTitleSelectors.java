package transferselectors;

/**
 * The title selectors of the send money screen.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class TransferTitleSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public TransferTitleSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 28:
                return binding.NamedView.find(value, "title_text");
            case 29:
                return binding.NamedView.find(value, "subtitle_text");
            default:
                throw new IllegalStateException("TransferTitleSelectors has no kind " + kind);
        }
    }
}
