/*
 * Presents an order's details screen: it builds a view model of text, button, toggle and map
 * bindings, wires user clicks to trip actions, and updates that model when commands arrive.
 * createViewModel creates every binding against numbered view lookups. The constructor then fills
 * in fixed captions. bindActions merges those bindings, the dialog host's results and an event
 * relay into one Disposable stream. handleEvent dispatches on the command's ordinal to toggle
 * enabled or visible state, fill contact, fare and route data for the main and linked order, or
 * open action sheets and alerts through the shared dialog host, partly through the show* helpers
 * that several commands share.
 */
package app.order.ui;

import driver.bubble.EventSupplier;

import alerts.Alerts;

import binder.ActionBinder;

import bindings.ActionBinding;
import binding.ButtonBinding;
import bindings.DialogBinding;
import binding.IconBinding;
import binding.SwitchBinding;
import binding.TextBinding;
import binding.TextBinding2;
import bindings.ViewModel;

import app.ui2.ButtonStyle;
import app.ui2.TransitionConfig;

import app.model.Location;
import strings.StringChecks;

import core.AppContext;

import di.PresenterComponent;

import dialogbuttons.DialogButton;

import sheets.ActionSheet;
import dialogs.MessageDialog;

import dialogvm.DialogViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import app.trip.EventFactory;

import factory.ActionFactory;

import app.event.EventHandler;

import java.util.ArrayList;
import java.util.List;

import lang.StringConcat;

import localization.OrderDetailsStrings;

import app.ui.command.MapEvent;
import app.ui.command.OrderCommand;

import mapping.LocationMapper;

import model.Amount;
import model.ContactInfo;

import navigation.Navigator;

import orderinfo.Info;

import model.CancelReason;
import orders.CancelTarget;
import orders.OrderDetails;
import domain.OrderStatus;

import app.ui.binding.BasePresenter;

import reasons.ReasonTexts;

import subjects.EventRelay;

import screen.CropContext;
import core.BaseEvent;

import sections.CancelSection;

import status.OrderStatusTexts;

import stops.StopConverters;

import strings.CommonStrings;

import app.text.NonBlankText;

import events.TripAction;

import orders.Order;

import app.numberformat.Formatters;
import util.ReasonAction;

import views.SharedViewLookup;

import widgets.DialogHost;
import widgets.LabelBinding;

public final class OrderDetailsPresenter extends BasePresenter {
    /**
     * Replaced by a fresh relay on each bindActions call, and only that new relay is added to the
     * stream built by that call, so events pushed to an older instance are not part of the newly
     * built stream.
     */
    public EventRelay eventRelay;
    /**
     * Turns order stops into map locations for the route markers. It is obtained from the
     * component's eventBus provider by cast, so construction throws ClassCastException if that
     * provider yields another type.
     */
    public final LocationMapper locationMapper;
    /**
     * Built with the common cancel-order caption and secondary style. The view model's own
     * secondaryPanel is hidden in the constructor, and command ordinal 1 later sets its enabled
     * flag.
     */
    public final SecondaryPanel secondaryPanel;

    /**
     * Sets the static captions and icons: back arrow, details-mode, cancel, integration, call and
     * message labels for both the main and the linked order, plus the SOS text. Every cast
     * requires viewModel to already hold an OrderDetailsViewModel when this constructor runs.
     */
    public OrderDetailsPresenter(CropContext screenContext, PresenterComponent component) {
        super(screenContext, 0);
        locationMapper = (LocationMapper) component.eventBus.get();
        CommonStrings commonStrings = context.commonStrings();
        OrderDetailsStrings strings = createSettings();
        context.commonStrings();
        context.commonStrings();
        secondaryPanel = new SecondaryPanel(commonStrings.cancelOrder(), ButtonStyle.SECONDARY);
        ((OrderDetailsViewModel) viewModel).secondaryPanel.setVisible(false);
        ((OrderDetailsViewModel) viewModel).backButton.setValue(icons.get("ARROW_LEFT"));
        ((OrderDetailsViewModel) viewModel).detailsModeButton.setValue(strings.switchDetailsView());
        ((OrderDetailsViewModel) viewModel).cancelOrderButton.setValue(strings.cancelOrderAction());
        ((OrderDetailsViewModel) viewModel).integrationButton.setValue(strings.openIntegration());
        ((OrderDetailsViewModel) viewModel).callButton.setValue(context.commonStrings().call());
        ((OrderDetailsViewModel) viewModel).messageButton.setValue(context.commonStrings().message());
        ((OrderDetailsViewModel) viewModel).linkedOrderHeader.setValue(strings.linkedOrderHeaderText());
        ((OrderDetailsViewModel) viewModel).cancelLinkedOrderButton.setValue(strings.cancelOrderAction());
        ((OrderDetailsViewModel) viewModel).linkedIntegrationButton.setValue(strings.openIntegration());
        ((OrderDetailsViewModel) viewModel).callLinkedButton.setValue(context.commonStrings().call());
        ((OrderDetailsViewModel) viewModel).messageLinkedButton.setValue(context.commonStrings().message());
        ((OrderDetailsViewModel) viewModel).sosButton.setValue("SOS");
        ((OrderDetailsViewModel) viewModel).routeMap.setListener(new EventHandler(29));
    }

    /**
     * Maps each button to a TripAction, so activating it emits that action. The details-mode
     * button and the details-mode toggle both emit the same switch action. The traffic toggle is
     * bound through onToggle rather than onClick.
     */
    @Override
    public final Disposable bindActions() {
        eventRelay = new EventRelay();
        ActionBinder binder = new ActionBinder(this, new ActionFactory(22));
        OrderDetailsViewModel model = (OrderDetailsViewModel) viewModel;
        binder.onClick(model.backButton, TripAction.EXIT);
        ActionBinding detailsModeButton = model.detailsModeButton;
        TripAction switchMode = TripAction.SWITCH_DETAILS_VIEW_MODE;
        binder.onClick(detailsModeButton, switchMode);
        binder.onClick(model.detailsModeToggle, switchMode);
        binder.onToggle(model.trafficToggle, TripAction.SWITCH_TRAFFIC);
        binder.onClick(model.navigateButton, TripAction.NAVIGATE);
        binder.onClick(model.cancelOrderButton, TripAction.CANCEL_ORDER);
        binder.onClick(model.integrationButton, TripAction.OPEN_INTEGRATION);
        binder.onClick(model.swipeActionButton, TripAction.CONFIRM_SWIPE_ACTION);
        binder.onClick(model.callButton, TripAction.CALL);
        binder.onClick(model.messageButton, TripAction.MESSAGE);
        binder.onClick(model.cancelLinkedOrderButton, TripAction.CANCEL_LINKED_ORDER);
        binder.onClick(model.linkedIntegrationButton, TripAction.OPEN_LINKED_INTEGRATION);
        binder.onClick(model.callLinkedButton, TripAction.CALL_LINKED);
        binder.onClick(model.messageLinkedButton, TripAction.MESSAGE_LINKED);
        binder.onClick(model.sosButton, TripAction.CALL_EMERGENCY);
        // Merges the dialog host's results into the same stream as the clicks, so actions attached
        // to sheets and alerts arrive beside button actions.
        binder.add(model.dialogHost.results);
        // The relay is created at the top of this method before being added here, so
        // handleEvent-independent code can push events into the returned stream through the
        // eventRelay field.
        binder.add(eventRelay);
        return binder.build();
    }

    /**
     * Creates every binding on a fresh OrderDetailsViewModel, each tied to a view through either a
     * SharedViewLookup or a ViewLookup with a numeric key. The same number appears in both kinds
     * (15, 16, 17 and others), so a key only identifies a view together with its lookup type.
     */
    @Override
    public final ViewModel createViewModel() {
        OrderDetailsViewModel model = new OrderDetailsViewModel(this);
        SharedViewLookup headerLookup = new SharedViewLookup(15);
        model.headerSection = new ButtonBinding(model, headerLookup);
        SharedViewLookup detailsModeLookup = new SharedViewLookup(17);
        model.detailsModeToggle = new ActionBinding(model, detailsModeLookup);
        SharedViewLookup commentLookup = new SharedViewLookup(29);
        model.commentText = new TextBinding2(model, commentLookup);
        ViewLookup cancelOrderLookup = new ViewLookup(10);
        model.cancelOrderButton = new ActionBinding(model, cancelOrderLookup);
        ViewLookup integrationLookup = new ViewLookup(11);
        model.integrationButton = new ActionBinding(model, integrationLookup);
        ViewLookup passengerTextLookup = new ViewLookup(12);
        model.passengerText = new TextBinding2(model, passengerTextLookup);
        ViewLookup contactSectionLookup = new ViewLookup(13);
        model.contactSection = new ButtonBinding(model, contactSectionLookup);
        ViewLookup callerAvatarLookup = new ViewLookup(14);
        model.callerAvatar = new TextBinding(model, callerAvatarLookup);
        ViewLookup phoneTextLookup = new ViewLookup(15);
        model.phoneText = new TextBinding2(model, phoneTextLookup);
        ViewLookup cancelOrderDividerLookup = new ViewLookup(16);
        model.cancelOrderDivider = new ButtonBinding(model, cancelOrderDividerLookup);
        SharedViewLookup passengerNameLookup = new SharedViewLookup(26);
        model.passengerName = new TextBinding2(model, passengerNameLookup);
        ViewLookup passengerAvatarLookup = new ViewLookup(7);
        model.passengerAvatar = new TextBinding(model, passengerAvatarLookup);
        ViewLookup callLookup = new ViewLookup(17);
        model.callButton = new ActionBinding(model, callLookup);
        ViewLookup messageLookup = new ViewLookup(18);
        model.messageButton = new ActionBinding(model, messageLookup);
        ViewLookup orderInfoLookup = new ViewLookup(19);
        model.orderInfoSection = new ButtonBinding(model, orderInfoLookup);
        ViewLookup phoneLabelLookup = new ViewLookup(20);
        model.phoneLabel = new TextBinding2(model, phoneLabelLookup);
        ViewLookup cancelLinkedDividerLookup = new ViewLookup(21);
        model.cancelLinkedOrderDivider = new ButtonBinding(model, cancelLinkedDividerLookup);
        ViewLookup linkedHeaderLookup = new ViewLookup(22);
        model.linkedOrderHeader = new TextBinding2(model, linkedHeaderLookup);
        ViewLookup routeMapLookup = new ViewLookup(23);
        model.routeMap = new SwitchBinding(model, routeMapLookup);
        SharedViewLookup linkedFareLookup = new SharedViewLookup(16);
        model.linkedOrderFare = new TextBinding2(model, linkedFareLookup);
        SharedViewLookup cancelLinkedLookup = new SharedViewLookup(18);
        model.cancelLinkedOrderButton = new ActionBinding(model, cancelLinkedLookup);
        SharedViewLookup linkedIntegrationLookup = new SharedViewLookup(19);
        model.linkedIntegrationButton = new ActionBinding(model, linkedIntegrationLookup);
        SharedViewLookup cancelLinkedRowLookup = new SharedViewLookup(20);
        model.cancelLinkedOrderRow = new ButtonBinding(model, cancelLinkedRowLookup);
        SharedViewLookup linkedNameLookup = new SharedViewLookup(21);
        model.linkedPassengerName = new TextBinding2(model, linkedNameLookup);
        SharedViewLookup linkedAvatarLookup = new SharedViewLookup(22);
        model.linkedPassengerAvatar = new TextBinding(model, linkedAvatarLookup);
        SharedViewLookup callLinkedLookup = new SharedViewLookup(23);
        model.callLinkedButton = new ActionBinding(model, callLinkedLookup);
        SharedViewLookup messageLinkedLookup = new SharedViewLookup(24);
        model.messageLinkedButton = new ActionBinding(model, messageLinkedLookup);
        SharedViewLookup linkedContactLookup = new SharedViewLookup(25);
        model.linkedContactSection = new ButtonBinding(model, linkedContactLookup);
        SharedViewLookup linkedPhoneLookup = new SharedViewLookup(27);
        model.linkedPhoneText = new TextBinding2(model, linkedPhoneLookup);
        SharedViewLookup cancelOrderRowLookup = new SharedViewLookup(28);
        // Kept in a local because the cancel section below groups this row with title, icon, arrow
        // and subtitle bindings that are not stored as separate fields on the model.
        ButtonBinding cancelOrderRow = model.cancelOrderRow = new ButtonBinding(model, cancelOrderRowLookup);
        ViewLookup navigateLookup = new ViewLookup(0);
        model.navigateButton = new ActionBinding(model, navigateLookup);
        // trafficToggle and swipeLoading come from model.toggle instead of a binding constructor;
        // handleEvent sets their values from Boolean payloads of ordinals 2 and 19.
        model.trafficToggle = model.toggle(new ViewLookup(1));
        ViewLookup swipeActionLookup = new ViewLookup(2);
        model.swipeActionButton = new ActionBinding(model, swipeActionLookup);
        model.swipeLoading = model.toggle(new ViewLookup(3));
        ViewLookup sosLookup = new ViewLookup(4);
        ActionBinding sosButton = model.sosButton = new ActionBinding(model, sosLookup);
        ViewLookup sectionTitleLookup = new ViewLookup(5);
        TextBinding2 sectionTitle = new TextBinding2(model, sectionTitleLookup);
        ViewLookup sectionIconLookup = new ViewLookup(6);
        IconBinding sectionIcon = new IconBinding(model, sectionIconLookup);
        ViewLookup sectionArrowLookup = new ViewLookup(8);
        IconBinding sectionArrow = new IconBinding(model, sectionArrowLookup);
        ViewLookup sectionSubtitleLookup = new ViewLookup(9);
        TextBinding2 sectionSubtitle = new TextBinding2(model, sectionSubtitleLookup);
        model.cancelSection = new CancelSection(cancelOrderRow, sectionTitle, sectionIcon, sectionArrow, sectionSubtitle);
        // Starts hidden; command ordinal 7 sets only its enabled flag.
        sosButton.setVisible(false);
        return model;
    }

    /**
     * Casts the event to MapEvent and switches on the ordinal of its OrderCommand type, so the
     * branch chosen depends on the enum's declaration order. Ordinal 0 and any ordinal above 40
     * reach the default and change nothing.
     */
    @Override
    public final void handleEvent(BaseEvent event) {
        BaseEvent mapEvent = (MapEvent) event;
        int ordinal = ((OrderCommand) mapEvent.type).ordinal();
        ButtonStyle primary = ButtonStyle.PRIMARY;
        // Per-call defaults used by the branches below: visible starts true and only the
        // message-button logic of ordinals 15 and 16 clears it. noAvatar and noFare are used when
        // a contact or fare is missing.
        boolean visible = true;
        String noAvatar = null;
        long noFare = 0L;
        AppContext appContext = context;
        ViewModel currentViewModel = viewModel;
        Object payload = mapEvent.payload;
        switch (ordinal) {
            // Payload true locks the screen: the secondary panel becomes enabled while the back
            // button and both cancel buttons stop being clickable. False reverses all four.
            // Unboxing to booleanValue means a null payload throws NullPointerException here.
            case 1:
                {
                    Boolean value = (Boolean) payload;
                    boolean booleanValue = value;
                    OrderDetailsViewModel model = (OrderDetailsViewModel) currentViewModel;
                    model.secondaryPanel.enabled.set(value);
                    ButtonBinding backButton = model.backButton;
                    boolean clickable = !booleanValue;
                    backButton.setClickable(clickable);
                    model.cancelOrderButton.setClickable(clickable);
                    model.cancelLinkedOrderButton.setClickable(clickable);
                    break;
                }
            case 2:
                ((OrderDetailsViewModel) currentViewModel).trafficToggle.setValue((Boolean) payload);
                break;
            case 3:
                {
                    ButtonBinding headerSection = ((OrderDetailsViewModel) currentViewModel).headerSection;
                    Boolean value = (Boolean) payload;
                    headerSection.enabled.set(value);
                    break;
                }
            case 4:
                {
                    ButtonBinding orderInfoSection = ((OrderDetailsViewModel) currentViewModel).orderInfoSection;
                    Boolean value = (Boolean) payload;
                    orderInfoSection.enabled.set(value);
                    break;
                }
            case 5:
                {
                    ButtonBinding linkedContactSection = ((OrderDetailsViewModel) currentViewModel).linkedContactSection;
                    Boolean value = (Boolean) payload;
                    linkedContactSection.enabled.set(value);
                    break;
                }
            // The status text is looked up from the status and a freshly created strings object on
            // every such event.
            case 6:
                ((OrderDetailsViewModel) currentViewModel).statusText.setValue(OrderStatusTexts.text((OrderStatus) payload, createSettings()));
                break;
            case 7:
                {
                    ButtonBinding sosButton = ((OrderDetailsViewModel) currentViewModel).sosButton;
                    Boolean value = (Boolean) payload;
                    sosButton.enabled.set(value);
                    break;
                }
            case 8:
                {
                    ButtonBinding navigateButton = ((OrderDetailsViewModel) currentViewModel).navigateButton;
                    Boolean value = (Boolean) payload;
                    navigateButton.enabled.set(value);
                    break;
                }
            case 9:
                {
                    ButtonBinding contactSection = ((OrderDetailsViewModel) currentViewModel).contactSection;
                    Boolean value = (Boolean) payload;
                    contactSection.enabled.set(value);
                    break;
                }
            // The cancel button, its divider and its row are switched from one flag; ordinal 13
            // does the same for the three linked-order cancel bindings.
            case 10:
                {
                    Boolean value = (Boolean) payload;
                    OrderDetailsViewModel model = (OrderDetailsViewModel) currentViewModel;
                    model.cancelOrderButton.enabled.set(value);
                    model.cancelOrderDivider.enabled.set(value);
                    model.cancelOrderRow.enabled.set(value);
                    break;
                }
            case 11:
                {
                    ButtonBinding detailsModeToggle = ((OrderDetailsViewModel) currentViewModel).detailsModeToggle;
                    Boolean value = (Boolean) payload;
                    detailsModeToggle.enabled.set(value);
                    break;
                }
            case 12:
                {
                    ButtonBinding integrationButton = ((OrderDetailsViewModel) currentViewModel).integrationButton;
                    Boolean value = (Boolean) payload;
                    integrationButton.enabled.set(value);
                    break;
                }
            case 13:
                {
                    Boolean value = (Boolean) payload;
                    OrderDetailsViewModel model = (OrderDetailsViewModel) currentViewModel;
                    model.cancelLinkedOrderRow.enabled.set(value);
                    model.cancelLinkedOrderButton.enabled.set(value);
                    model.cancelLinkedOrderDivider.enabled.set(value);
                    break;
                }
            case 14:
                {
                    ButtonBinding linkedIntegrationButton = ((OrderDetailsViewModel) currentViewModel).linkedIntegrationButton;
                    Boolean value = (Boolean) payload;
                    linkedIntegrationButton.enabled.set(value);
                    break;
                }
            case 15:
                {
                    // Fills the main order's contact block. The name comes from the optional
                    // contact, the displayed phone from order.phone(), and call/message
                    // availability from info.callPhone(), which is read separately from the
                    // displayed phone.
                    Order order = (Order) payload;
                    Info info = order.info;
                    ContactInfo contact = info.contact();
                    String name;
                    // A missing contact leaves name null, which hides passengerName below and
                    // passes an empty string to the passenger label.
                    if (contact == null) {
                        name = null;
                    } else {
                        name = contact.name;
                    }
                    String phone = order.phone();
                    boolean hasPhone = StringChecks.isNotBlank(phone);
                    OrderDetailsViewModel model = (OrderDetailsViewModel) currentViewModel;
                    model.phoneLabel.setVisible(hasPhone);
                    // The caller avatar is only written when a phone is present; without one it
                    // keeps whatever value it held before.
                    if (hasPhone) {
                        ContactInfo phoneContact = info.contact();
                        NonBlankText callerAvatarText = NonBlankText.of(phoneContact == null ? null : phoneContact.avatar);
                        TextBinding callerAvatar = model.callerAvatar;
                        callerAvatar.setValue(callerAvatarText);
                        callerAvatar.setClickable(false);
                    }
                    // Both phone views receive the value even when it is blank; only phoneLabel's
                    // visibility depends on it.
                    model.phoneText.setValue(phone);
                    model.phoneLabel.setValue(phone);
                    TextBinding2 passengerName = model.passengerName;
                    passengerName.setValue(name);
                    passengerName.setVisible(StringChecks.isNotBlank(name));
                    ContactInfo avatarContact = info.contact();
                    // With no contact, NonBlankText.of receives the null from noAvatar.
                    NonBlankText avatar = NonBlankText.of(avatarContact != null ? avatarContact.avatar : noAvatar);
                    TextBinding passengerAvatar = model.passengerAvatar;
                    passengerAvatar.setValue(avatar);
                    passengerAvatar.setClickable(false);
                    // Example: name null gives passengerLabel(""); a contact with a name passes
                    // that name through unchanged.
                    String passengerText = createSettings().passengerLabel(name == null ? "" : name);
                    model.passengerText.setValue(passengerText);
                    String callPhone = info.callPhone();
                    model.callButton.setVisible(StringChecks.isNotBlank(callPhone));
                    // Messaging stays available without a phone only when the order allows it.
                    if (!StringChecks.isNotBlank(callPhone)) {
                        OrderDetails details = order.details();
                        if (details == null || !details.messagingEnabled) {
                            visible = false;
                        }
                    }
                    // Example: callPhone blank and details.messagingEnabled false hides both the
                    // call and message buttons; a non-blank callPhone shows both without looking
                    // at details at all.
                    model.messageButton.setVisible(visible);
                    break;
                }
            case 16:
                {
                    // Fills the linked order's block. A null payload skips all of it, so earlier
                    // fare, markers and contact values stay as they were.
                    Order order = (Order) payload;
                    if (order != null) {
                        Long fare = order.fare();
                        OrderDetailsViewModel model = (OrderDetailsViewModel) currentViewModel;
                        LabelBinding fareText = model.linkedOrderFare;
                        Formatters formatters = appContext.formatters();
                        // A missing fare is formatted as 0, but the label is then hidden, so that
                        // zero is never visible.
                        long fareValue = fare != null ? fare.longValue() : noFare;
                        fareText.setValue(formatters.priceFormat.format(Long.valueOf(fareValue)));
                        boolean hasFare = fare != null;
                        model.linkedOrderFare.setVisible(hasFare);
                        // Builds one marker per stop, in order. Index 0 is checked first and is
                        // always the pickup, the last index is the final drop-off, and anything
                        // between is a middle drop-off. Example: stopCount 3 gives PICKUP, MIDDLE,
                        // FINAL; stopCount 1 gives only a pickup; stopCount 0 gives an empty list.
                        ArrayList markers = new ArrayList<>();
                        int stopCount = order.getStopCount();
                        for (int index = 0; index < stopCount; index++) {
                            Location location;
                            String markerType;
                            if (index == 0) {
                                location = this.locationMapper.toLocation(order.stop(index));
                                markerType = "PICKUP_LOCATION";
                            } else if (index == stopCount - 1) {
                                // The final marker is built from order.destination() converted to
                                // a stop, not from order.stop(stopCount - 1).
                                location = this.locationMapper.toLocation(StopConverters.fromAddress(order.destination(), null));
                                markerType = "FINAL_DROPOFF_LOCATION";
                            } else {
                                location = this.locationMapper.toLocation(order.stop(index));
                                markerType = "MIDDLE_DROPOFF_LOCATION";
                            }
                            markers.add(new MapMarker(markerType, location.latitude, location.longitude));
                        }
                        // The route map receives the finished list once, after every marker has
                        // been added.
                        model.routeMap.setItems(markers);
                        Info orderInfo = order.info;
                        ContactInfo contact = orderInfo.contact();
                        String name;
                        if (contact == null) {
                            name = null;
                        } else {
                            name = contact.name;
                        }
                        String phone = order.phone();
                        boolean hasPhone = StringChecks.isNotBlank(phone);
                        // Unlike the main order, the linked phone view itself is hidden when
                        // blank, and no caller avatar is set for the linked order.
                        TextBinding2 linkedPhoneText = model.linkedPhoneText;
                        linkedPhoneText.setVisible(hasPhone);
                        linkedPhoneText.setValue(phone);
                        TextBinding2 linkedPassengerName = model.linkedPassengerName;
                        linkedPassengerName.setValue(name);
                        linkedPassengerName.setVisible(StringChecks.isNotBlank(name));
                        ContactInfo avatarContact = orderInfo.contact();
                        NonBlankText avatar = NonBlankText.of(avatarContact != null ? avatarContact.avatar : noAvatar);
                        TextBinding linkedPassengerAvatar = model.linkedPassengerAvatar;
                        linkedPassengerAvatar.setValue(avatar);
                        linkedPassengerAvatar.setClickable(false);
                        String callPhone = orderInfo.callPhone();
                        model.callLinkedButton.setVisible(StringChecks.isNotBlank(callPhone));
                        // Same rule as the main order: the linked message button hides only when
                        // there is no call phone and the order's details are missing or have
                        // messaging disabled.
                        if (!StringChecks.isNotBlank(callPhone)) {
                            OrderDetails details = order.details();
                            if (details == null || !details.messagingEnabled) {
                                visible = false;
                            }
                        }
                        model.messageLinkedButton.setVisible(visible);
                    }
                    break;
                }
            case 17:
                {
                    TextBinding2 passengerText = ((OrderDetailsViewModel) currentViewModel).passengerText;
                    Boolean value = (Boolean) payload;
                    passengerText.enabled.set(value);
                    break;
                }
            case 18:
                {
                    // Sets the swipe button's progress state, which is separate from the
                    // swipeLoading toggle set by ordinal 19.
                    ButtonBinding swipeActionButton = ((OrderDetailsViewModel) currentViewModel).swipeActionButton;
                    Boolean value = (Boolean) payload;
                    swipeActionButton.progress.set(value);
                    break;
                }
            case 19:
                ((OrderDetailsViewModel) currentViewModel).swipeLoading.setValue((Boolean) payload);
                break;
            case 20:
                ((OrderDetailsViewModel) currentViewModel).swipeActionButton.setValue((String) payload);
                break;
            case 21:
                {
                    // visible is still true at this point, so the comment view is shown whenever
                    // the comment is non-null, even if it is empty, and hidden only for null.
                    String comment = (String) payload;
                    OrderDetailsViewModel model = (OrderDetailsViewModel) currentViewModel;
                    model.commentText.setValue(comment);
                    model.commentText.setVisible(comment == null ? false : visible);
                    break;
                }
            case 22:
                ((OrderDetailsViewModel) currentViewModel).dialogHost.dismiss();
                break;
            case 23:
                {
                    // Confirmation prompt for the main order. Ordinal 24 builds the same
                    // three-button sheet with the linked-order texts and its own action factories.
                    DialogHost dialogHost = ((OrderDetailsViewModel) currentViewModel).dialogHost;
                    ActionSheet sheet = new ActionSheet(3);
                    sheet.setCloseAction(new EventFactory(9), appContext.commonStrings().close());
                    sheet.title = createSettings().orderPromptTitle();
                    sheet.message = createSettings().orderPromptMessage();
                    sheet.addAction(new EventFactory(12), appContext.commonStrings().confirm());
                    sheet.addSecondaryAction(new EventFactory(13), appContext.commonStrings().cancel());
                    dialogHost.show(sheet.build());
                    break;
                }
            case 24:
                {
                    DialogHost dialogHost = ((OrderDetailsViewModel) currentViewModel).dialogHost;
                    ActionSheet sheet = new ActionSheet(3);
                    sheet.setCloseAction(new EventFactory(14), appContext.commonStrings().close());
                    sheet.title = createSettings().linkedOrderPromptTitle();
                    sheet.message = createSettings().linkedOrderPromptMessage();
                    sheet.addAction(new EventFactory(15), appContext.commonStrings().confirm());
                    sheet.addSecondaryAction(new EventFactory(16), appContext.commonStrings().cancel());
                    dialogHost.show(sheet.build());
                    break;
                }
            case 25:
                // Ordinals 25 and 26 share one fee sheet and differ only in the TripAction that
                // confirming emits.
                showCancellationFee((Amount) payload, TripAction.CONFIRM_CANCELLATION_WITH_FEE);
                break;
            case 26:
                showCancellationFee((Amount) payload, TripAction.CONFIRM_LINKED_CANCELLATION_WITH_FEE);
                break;
            case 27:
                {
                    DialogHost dialogHost = ((OrderDetailsViewModel) currentViewModel).dialogHost;
                    ActionSheet sheet = new ActionSheet(3);
                    // Close and the secondary button both use EventSupplier(18), the same supplier
                    // most sheets here use for closing; only the main action carries a distinct
                    // EventFactory.
                    sheet.setCloseAction(new EventSupplier(18), appContext.commonStrings().close());
                    sheet.title = createSettings().contactPromptTitle();
                    sheet.message = createSettings().contactPromptMessage();
                    sheet.addAction(new EventFactory(18), createSettings().contactPromptAction());
                    sheet.addSecondaryAction(new EventSupplier(18), appContext.commonStrings().cancel());
                    dialogHost.show(sheet.build());
                    break;
                }
            case 28:
                showCallConfirmation(TripAction.MAKE_CALL);
                break;
            case 29:
                {
                    DialogHost dialogHost = ((OrderDetailsViewModel) currentViewModel).dialogHost;
                    ActionSheet sheet = new ActionSheet(3);
                    sheet.setCloseAction(new EventSupplier(18), appContext.commonStrings().close());
                    sheet.title = createSettings().chatPromptTitle();
                    sheet.message = createSettings().chatPromptMessage();
                    sheet.addAction(new EventFactory(10), createSettings().chatPromptAction());
                    sheet.addSecondaryAction(new EventSupplier(18), createSettings().chatPromptDismiss());
                    dialogHost.show(sheet.build());
                    break;
                }
            case 30:
                showCallConfirmation(TripAction.MAKE_LINKED_CALL);
                break;
            case 31:
                {
                    List navigators = (List) payload;
                    // Adds one action per supported navigator found in the payload, always in this
                    // fixed order regardless of the list's order. Unlisted navigators are ignored,
                    // and an empty list leaves only the title and the close action.
                    ActionSheet sheet = new ActionSheet(3);
                    sheet.title = createSettings().chooseNavigatorTitle();
                    sheet.setCloseAction(new EventSupplier(18), appContext.commonStrings().close());
                    if (navigators.contains(Navigator.GOOGLE_MAPS)) {
                        sheet.addAction(new EventFactory(19), createSettings().googleMaps());
                    }
                    if (navigators.contains(Navigator.WAZE)) {
                        sheet.addAction(new EventFactory(20), createSettings().waze());
                    }
                    if (navigators.contains(Navigator.APPLE_MAPS)) {
                        sheet.addAction(new EventFactory(21), createSettings().appleMaps());
                    }
                    if (navigators.contains(Navigator.YANDEX_NAVIGATOR)) {
                        sheet.addAction(new EventFactory(22), createSettings().yandexNavigator());
                    }
                    ((OrderDetailsViewModel) currentViewModel).dialogHost.show(sheet.build());
                    break;
                }
            case 32:
                showCancelReasons((List) payload, TripAction.CANCEL_ORDER_WITH_REASON);
                break;
            case 33:
                showCancelReasons((List) payload, TripAction.CANCEL_LINKED_ORDER_WITH_REASON);
                break;
            case 34:
                showCancelConfirmation(TripAction.CONFIRM_CANCEL_ORDER);
                break;
            case 35:
                showCancelConfirmation(TripAction.CONFIRM_CANCEL_LINKED_ORDER);
                break;
            case 36:
                {
                    // Untitled alert whose single OK button dismisses; ordinal 40 shows the common
                    // generic error in the same way.
                    DialogBinding dialogs = ((OrderDetailsViewModel) currentViewModel).dialogHost;
                    EventSupplier dismiss = new EventSupplier(18);
                    String okText = appContext.commonStrings().ok();
                    DialogButton button = new DialogButton(dismiss, new TransitionConfig(okText, primary));
                    Alerts.show(null, createSettings().actionFailedMessage(), button, dialogs);
                    break;
                }
            case 37:
                {
                    // Closes any open dialog first, then shows a single-button message explaining
                    // the outcome of the cancellation, with OK emitting EventFactory(17).
                    Order order = (Order) payload;
                    DialogViewModel model = (OrderDetailsViewModel) currentViewModel;
                    model.dialogHost.dismiss();
                    OrderStatus status = order.status();
                    Amount fee = order.getCancellationFee();
                    Amount compensation = order.cancellationCompensation();
                    String message;
                    // A positive fee takes priority, then a positive compensation, then a
                    // status-based text; a null amount counts the same as zero. Example: fee 0 and
                    // compensation 500 yields the compensation message, while fee 200 and
                    // compensation 500 yields the fee message.
                    if (fee != null && fee.value > 0L) {
                        String formattedFee = appContext.amountFormatter().format(fee);
                        message = createSettings().cancelWithFeeMessage(formattedFee);
                    } else if (compensation != null && compensation.value > 0L) {
                        String formattedCompensation = appContext.amountFormatter().format(compensation);
                        message = createSettings().cancelWithCompensationMessage(formattedCompensation);
                    } else {
                        int statusOrdinal = status.ordinal();
                        // Only STARTED, ARRIVED and TRANSFERRING have texts in this chain; any
                        // other status reaches the raw-name branch.
                        if (status != OrderStatus.STARTED) {
                            if (status != OrderStatus.ARRIVED) {
                                if (status != OrderStatus.TRANSFERRING) {
                                    // Statuses without a localized text show their raw name and get reported.
                                    message = status.toString();
                                    IllegalStateException exception = new IllegalStateException(StringConcat.concat("Order cancellation dialog shown with not localized status state: ",
                                            message));
                                    this.errorReporter.report(exception);
                                } else {
                                    message = createSettings().cancelDuringTripMessage();
                                }
                            } else {
                                message = createSettings().cancelAfterArrivalMessage();
                            }
                        } else {
                            message = createSettings().cancelWhileGoingMessage();
                        }
                    }
                    EventFactory confirmAction = new EventFactory(17);
                    String okText = appContext.commonStrings().ok();
                    DialogButton button = new DialogButton(confirmAction, new TransitionConfig(okText, primary));
                    String title = createSettings().cancelOrderTitle();
                    MessageDialog dialog = new MessageDialog(title, message, button);
                    model.dialogHost.show(dialog);
                    break;
                }
            case 38:
                {
                    // Ordinal 0 selects the main-order message, 1 the linked-order message, and
                    // any later constant shows its toString().
                    CancelTarget target = (CancelTarget) payload;
                    int targetOrdinal = target.ordinal();
                    String message = targetOrdinal != 0 ? targetOrdinal != 1 ? target.toString() : createSettings().cannotCancelLinkedOrderMessage() : createSettings().cannotCancelOrderMessage();
                    DialogBinding dialogs = ((OrderDetailsViewModel) currentViewModel).dialogHost;
                    EventFactory okAction = new EventFactory(23);
                    String okText = appContext.commonStrings().ok();
                    DialogButton button = new DialogButton(okAction, new TransitionConfig(okText, primary));
                    Alerts.show(createSettings().cannotCancelTitle(), message, button, dialogs);
                    break;
                }
            case 39:
                {
                    // Shows the fee actually charged, formatted from the Amount payload; a payload
                    // of another type throws ClassCastException at the cast.
                    DialogBinding dialogs = ((OrderDetailsViewModel) currentViewModel).dialogHost;
                    EventFactory okAction = new EventFactory(11);
                    String okText = appContext.commonStrings().ok();
                    DialogButton button = new DialogButton(okAction, new TransitionConfig(okText, primary));
                    Alerts.show(createSettings().cancelOrderTitle(), createSettings().cancellationFeeChargedMessage(appContext.amountFormatter().format((Amount) payload)), button, dialogs);
                    break;
                }
            case 40:
                {
                    DialogBinding dialogs = ((OrderDetailsViewModel) currentViewModel).dialogHost;
                    EventSupplier dismiss = new EventSupplier(18);
                    String okText = appContext.commonStrings().ok();
                    DialogButton button = new DialogButton(dismiss, new TransitionConfig(okText, primary));
                    Alerts.show(null, appContext.commonStrings().genericError(), button, dialogs);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Lists one action per reason, each a ReasonAction carrying both the given TripAction and that
     * reason, so the chosen reason travels with the cancel request. An empty list yields a sheet
     * with only the title, close and back actions. The list is cast unchecked, so a
     * non-CancelReason element fails with ClassCastException only when the loop reaches it.
     */
    public final void showCancelReasons(List list, TripAction action) {
        ActionSheet sheet = new ActionSheet(3);
        EventSupplier dismiss = new EventSupplier(18);
        AppContext appContext = context;
        sheet.setCloseAction(dismiss, appContext.commonStrings().close());
        sheet.title = createSettings().cancelReasonTitle();
        for (CancelReason reason : (List<CancelReason>) list) {
            sheet.addAction(new ReasonAction(2, action, reason), ReasonTexts.label(reason, null, appContext.commonStrings()));
        }
        sheet.addSecondaryAction(new EventSupplier(18), appContext.commonStrings().back());
        ((OrderDetailsViewModel) viewModel).dialogHost.show(sheet.build());
    }

    /**
     * Shared by the main and linked call prompts (ordinals 28 and 30). Only the call action
     * carries the given TripAction, wrapped in a ConfirmedAction; close and cancel both use the
     * dismiss supplier.
     */
    public final void showCallConfirmation(TripAction action) {
        DialogHost dialogHost = ((OrderDetailsViewModel) viewModel).dialogHost;
        ActionSheet sheet = new ActionSheet(3);
        EventSupplier dismiss = new EventSupplier(18);
        AppContext appContext = context;
        sheet.setCloseAction(dismiss, appContext.commonStrings().close());
        sheet.title = createSettings().callTitle();
        sheet.message = createSettings().callMessage();
        sheet.addAction(new ConfirmedAction(action, 0), createSettings().callAction());
        sheet.addSecondaryAction(new EventSupplier(18), appContext.commonStrings().cancel());
        dialogHost.show(sheet.build());
    }

    /**
     * Shared by the main and linked cancel confirmations. Unlike the call prompt, cancelling is
     * added as the secondary action and keeping the order as the main action, which uses the
     * dismiss supplier.
     */
    public final void showCancelConfirmation(TripAction action) {
        DialogHost dialogHost = ((OrderDetailsViewModel) viewModel).dialogHost;
        ActionSheet sheet = new ActionSheet(3);
        EventSupplier dismiss = new EventSupplier(18);
        AppContext appContext = context;
        sheet.setCloseAction(dismiss, appContext.commonStrings().close());
        sheet.title = appContext.commonStrings().confirmCancelTitle();
        sheet.message = createSettings().cancelOrderConfirmMessage();
        sheet.addSecondaryAction(new ConfirmedAction(action, 1), appContext.commonStrings().cancelOrder());
        sheet.addAction(new EventSupplier(18), appContext.commonStrings().keepOrder());
        dialogHost.show(sheet.build());
    }

    /**
     * Formats the fee once for the message text. Confirming emits the given action through a
     * ConfirmedAction, while declining or closing uses the dismiss supplier. No title is set on
     * this sheet.
     */
    public final void showCancellationFee(Amount fee, TripAction action) {
        AppContext appContext = context;
        String formattedFee = appContext.amountFormatter().format(fee);
        DialogHost dialogHost = ((OrderDetailsViewModel) viewModel).dialogHost;
        ActionSheet sheet = new ActionSheet(3);
        sheet.setCloseAction(new EventSupplier(18), appContext.commonStrings().close());
        sheet.message = appContext.commonStrings().cancellationFeeMessage(formattedFee);
        sheet.addAction(new ConfirmedAction(action, 2), appContext.commonStrings().cancelWithFee());
        sheet.addSecondaryAction(new EventSupplier(18), appContext.commonStrings().doNotCancel());
        dialogHost.show(sheet.build());
    }
}
