package transfer;

/**
 * The selectors of the send money and Stripe screens; kind 23 passes a typed amount (minor units) on, kind 11 gives the item a picked row stands for.
 * A view kind picks the widget of that name from the host activity (binding.NamedView).
 */
public final class TransferBindings implements java.util.function.Function<Object, Object> {
    public final int kind;

    public TransferBindings(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return binding.NamedView.find(value, "recipient_name");
            case 1:
                return binding.NamedView.find(value, "recipient_phone");
            case 2:
                return binding.NamedView.find(value, "amount_input");
            case 3:
                return binding.NamedView.find(value, "notes_field");
            case 4:
                return binding.NamedView.find(value, "hint_text");
            case 5:
                return binding.NamedView.find(value, "send_button");
            case 11:
                return rows.ListRow.itemOf(value);
            case 23:
                return (Long) value;
            case 25:
                return binding.NamedView.find(value, "title_text");
            case 26:
                return binding.NamedView.find(value, "status_text");
            case 27:
                return binding.NamedView.find(value, "connected_text");
            case 28:
                return binding.NamedView.find(value, "stripe_button");
            case 29:
                return binding.NamedView.find(value, "already_have_button");
            default:
                throw new IllegalStateException("TransferBindings has no kind " + kind);
        }
    }
}
