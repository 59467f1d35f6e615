package selectors;

/**
 * The selectors of the profile list, amount and notice screens; kind 6 gives the item a picked row stands for.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class CommonSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public CommonSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 6:
                return rows.ListRow.itemOf(value);
            case 7:
                return binding.NamedView.find(value, "title_text");
            case 8:
                return binding.NamedView.find(value, "amount_input");
            case 9:
                return binding.NamedView.find(value, "done_button");
            case 21:
                return binding.NamedView.find(value, "title_text");
            case 22:
                return binding.NamedView.find(value, "message_text");
            case 23:
                return binding.NamedView.find(value, "detail_text");
            default:
                throw new IllegalStateException("CommonSelectors has no kind " + kind);
        }
    }
}
