package searchselectors;

/**
 * The selectors of the recipient search screen; kind 19 makes a recipient's row, kind 20 gives the recipient a picked row stands for.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class SearchSelectors implements java.util.function.Function<Object, Object> {
    public final int kind;

    public SearchSelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 13:
                return binding.NamedView.find(value, "title_text");
            case 14:
                return binding.NamedView.find(value, "search_type_button");
            case 15:
                return binding.NamedView.find(value, "search_field");
            case 16:
                return binding.NamedView.find(value, "contacts_button");
            case 17:
                return binding.NamedView.find(value, "empty_text");
            case 18:
                return binding.NamedView.find(value, "recipient_list");
            case 19:
                return new rows.ListRow(value, ((data.Recipient) value).name, ((data.Recipient) value).phone);
            case 20:
                return rows.ListRow.itemOf(value);
            default:
                throw new IllegalStateException("SearchSelectors has no kind " + kind);
        }
    }
}
