package app.order.ui;

import binding.ButtonBinding;
import binding.PresenterBase;
import binding.SwitchBinding;
import binding.TextBinding;
import binding.TextBinding2;

import bindings.ActionBinding;

import dialogvm.DialogViewModel;

import sections.CancelSection;

import views.SharedViewLookup;

/**
 * The view model of the order details screen: the order's and the linked order's texts, the trip
 * actions, the route map and the dialogs. OrderDetailsPresenter.createViewModel assigns most
 * bindings; back, details mode, status and the secondary panel are built here.
 */
public final class OrderDetailsViewModel extends DialogViewModel {
    public final ButtonBinding backButton = new ButtonBinding(this, new SharedViewLookup(0));
    public final ActionBinding detailsModeButton = new ActionBinding(this, new SharedViewLookup(1));
    public final TextBinding2 statusText = new TextBinding2(this, new SharedViewLookup(2));
    /** The panel over the screen while an action is in progress; starts hidden. */
    public final ButtonBinding secondaryPanel = new ButtonBinding(this, new SharedViewLookup(3));

    public ButtonBinding headerSection;
    public ActionBinding detailsModeToggle;
    public ButtonBinding trafficToggle;
    public ActionBinding navigateButton;
    public ActionBinding cancelOrderButton;
    public ActionBinding integrationButton;
    public ActionBinding swipeActionButton;
    public ButtonBinding swipeLoading;
    public ActionBinding callButton;
    public ActionBinding messageButton;
    public ActionBinding sosButton;
    public TextBinding2 commentText;
    public TextBinding2 passengerText;
    public ButtonBinding contactSection;
    public TextBinding callerAvatar;
    public TextBinding2 phoneText;
    public ButtonBinding cancelOrderDivider;
    public TextBinding2 passengerName;
    public TextBinding passengerAvatar;
    public ButtonBinding orderInfoSection;
    public TextBinding2 phoneLabel;
    public ButtonBinding cancelOrderRow;
    public CancelSection cancelSection;
    public SwitchBinding routeMap;

    // The linked order (the next order taken during this trip).
    public TextBinding2 linkedOrderHeader;
    public TextBinding2 linkedOrderFare;
    public ActionBinding cancelLinkedOrderButton;
    public ButtonBinding cancelLinkedOrderDivider;
    public ButtonBinding cancelLinkedOrderRow;
    public ActionBinding linkedIntegrationButton;
    public TextBinding2 linkedPassengerName;
    public TextBinding linkedPassengerAvatar;
    public ActionBinding callLinkedButton;
    public ActionBinding messageLinkedButton;
    public ButtonBinding linkedContactSection;
    public TextBinding2 linkedPhoneText;

    /** Built over the presenter's host view, whose widgets the bindings pick. */
    public OrderDetailsViewModel(PresenterBase presenter) {
        super(presenter.host);
    }
}
