package trips;

import binding.ButtonBinding;
import binding.PresenterHost;
import binding.TextBinding;
import binding.ValueBinding;
import binding.ViewBinding;

/**
 * Bindings of the driver's trips screen, the creditui.CreditView its presenter sets up
 * (TransactionsPresenter mode 0): the toolbar icon on the back button, the title on the header,
 * the progress on the loading view and the description on the subheader. The back button and the
 * empty view are built here, CreditInfoFlow.createState builds the others.
 */
public final class TripListPresenter extends creditui.CreditView {

    public final ViewBinding backButton = new ViewBinding(this, new TripListFunction(5));
    public final ButtonBinding emptyView = new ButtonBinding(this, new TripListFunction(6));
    public TextBinding headerText;
    public TextBinding subheaderText;
    public ButtonBinding loadingView;
    public ValueBinding tripList;

    public TripListPresenter(PresenterHost host) {
        super(host);
        toolbar = new ValueBinding(this, new TripListFunction(5));
        titleLabel = new TextBinding(this, new TripListFunction(0));
        progress = new ViewBinding(this, new TripListFunction(2));
        descriptionLabel = new TextBinding(this, new TripListFunction(1));
    }
}
