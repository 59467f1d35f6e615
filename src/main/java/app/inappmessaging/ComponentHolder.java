package app.inappmessaging;

import binding.PresenterBase;

import binding.DataBinding;
import binding.PresenterHost;
import binding.SwitchBinding;
import binding.TextBinding2;

/**
 * Binding layout whose four handler fields start null and are assigned after construction.
 */
public final class ComponentHolder extends PresenterBase {

    public DataBinding dataHandler;
    public TextBinding2 primaryHandler;
    public TextBinding2 secondaryHandler;
    public SwitchBinding tertiaryHandler;

    /**
     * The credit history's toolbar (its icon and tint), title, list, action button and footer
     * (TransactionsPresenter mode 1), picked from the host activity. The binder set on the list
     * (MultiTypeCallback) shows the headers of the sections transactionList lists.
     */
    public binding.ToolbarBinding toolbar;
    public binding.TextBinding titleLabel;
    public binding.ItemListBinding list;
    public final widgets.ActionButton actionButton = new widgets.ActionButton();
    public binding.TextBinding footerLabel;

    // The wallet's transactions screen (ScreenFlow's default type): the back button and refresh
    // layout are built here, ScreenFlow builds the title, filters, transactions and empty text.
    public final binding.ViewBinding backButton = new binding.ViewBinding(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_transactions_back_button));
    public final binding.ViewBinding refreshLayout = new binding.ViewBinding(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_transactions_refresh));
    public TextBinding2 title;
    public SwitchBinding filterList;
    public app.ui.binding.ButtonBinding2 transactionList;
    public TextBinding2 emptyText;

    public ComponentHolder(PresenterHost presenterHost) {
        super(presenterHost);
        toolbar = new binding.ToolbarBinding(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_transactions_back_button));
        titleLabel = new binding.TextBinding(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.transactions_title));
        list = new binding.ItemListBinding(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.transactions_transactions_list));
        footerLabel = new binding.TextBinding(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.transactions_footer));
    }
}
