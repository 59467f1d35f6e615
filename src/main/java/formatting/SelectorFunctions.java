package formatting;

/**
 * The selectors of the guide and checklist screens; kind 17 makes a checklist item's row.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class SelectorFunctions implements java.util.function.Function<Object, Object> {
    public final int kind;

    public SelectorFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 7:
                return binding.NamedView.find(value, "message_text");
            case 8:
                return binding.NamedView.find(value, "rows_list");
            case 11:
                return binding.NamedView.find(value, "header_view");
            case 12:
                return binding.NamedView.find(value, "title_text");
            case 13:
                return binding.NamedView.find(value, "first_button");
            case 14:
                return binding.NamedView.find(value, "second_button");
            case 15:
                return binding.NamedView.find(value, "empty_view");
            case 16:
                return binding.NamedView.find(value, "item_list");
            case 17:
                return new rows.ListRow(value, String.valueOf(value), null);
            default:
                throw new IllegalStateException("SelectorFunctions has no kind " + kind);
        }
    }
}
