package trips;

import binding.ButtonBinding;
import binding.PresenterBase;
import binding.PresenterHost;
import binding.TextBinding;
import binding.ValueBinding;
import binding.ViewBinding;

/**
 * Bindings of the driver's trips screen. The back button and the empty view are built here,
 * CreditInfoFlow.createState builds the others.
 */
public final class TripListPresenter extends PresenterBase {

    public final ViewBinding backButton = new ViewBinding(this, new TripListFunction(5));
    public final ButtonBinding emptyView = new ButtonBinding(this, new TripListFunction(6));
    public TextBinding headerText;
    public TextBinding subheaderText;
    public ButtonBinding loadingView;
    public ValueBinding tripList;

    public TripListPresenter(PresenterHost host) {
        super(host);
    }
}
