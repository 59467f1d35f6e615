package itemlist;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the profile list and item choice screens (variants 2 and 12).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class ItemListPresenter extends PresenterBase {

    public final binding.ActionButtonBinding backButton;
    public final binding.ListBinding itemList;
    public final binding.ButtonBinding loadingView;
    public final binding.TextBinding descriptionText;
    public final views.DialogChannel dialogs;

    public ItemListPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
        this.itemList = new binding.ListBinding(this, view -> binding.NamedView.find(view, "item_list"));
        // A row of a listed constant shows its label, the string named row_ and the constant's name.
        this.itemList.bindAll((row, item) -> {
            int label = item instanceof Enum ? row.getResources().getIdentifier("row_" + ((Enum) item).name().toLowerCase(java.util.Locale.ROOT), "string", row.getContext().getPackageName()) : 0;
            if (label != 0) {
                ((android.widget.TextView) row).setText(label);
            }
        });
        this.loadingView = new binding.ButtonBinding(this, view -> binding.NamedView.find(view, "loading_view"));
        this.descriptionText = new binding.TextBinding(this, view -> binding.NamedView.find(view, "description_text"));
        this.dialogs = new views.DialogChannel(this);
    }
}
