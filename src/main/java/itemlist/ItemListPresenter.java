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
        this.loadingView = new binding.ButtonBinding(this, view -> binding.NamedView.find(view, "loading_view"));
        this.descriptionText = new binding.TextBinding(this, view -> binding.NamedView.find(view, "description_text"));
        this.dialogs = new views.DialogChannel(this);
    }
}
