package ui;

import app.state.SupportContact;
import app.ui.binding.BoundView;
import app.ui.contract.ContactEvent;
import app.ui.contract.DialogEvent;
import app.ui.screen.ViewHost;

import core.AppContext;
import core.BaseEvent;

import domain.GetInTouchSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The get-in-touch page (app.screen.factory.GetInTouchSupplier): support's ways to be reached, those
 * its contact (app.state.DriverState.contactInfo) gives; a tapped number is dialled, a tapped address
 * gets an e-mail that names where the driver came from. Its commands (app.ui.contract.ContactEvent) go
 * to the page's activity as DialogEvents.
 */
public final class PhoneNumberState extends screen.Screen {
    public final ScreenKind screenKind;
    public final GetInTouchSource source;

    public PhoneNumberState(AppContext appContext, ScreenKind screenKind, GetInTouchSource source) {
        super(appContext);
        this.screenKind = screenKind;
        this.source = source;
        this.initializer = DialogEvent::new;
    }

    @Override
    public void onStart() {
        super.onStart();
        SupportContact contact = appState().contactInfo;
        List<String> items = new ArrayList<>();
        if (contact != null && contact.phone != null && !contact.phone.isBlank()) {
            items.add(contact.phone.trim());
        }
        if (contact != null && contact.email != null && !contact.email.isBlank()) {
            items.add(contact.email.trim());
        }
        sendCommandWith(ContactEvent.SHOW_ITEMS, items);
    }

    /** A tapped item (events.ChooseEvent): its number or address. */
    @Override
    public void onActionClick(BaseEvent event) {
        String item = (String) event.payload;
        if (item.contains("@")) {
            sendCommandWith(ContactEvent.SEND_EMAIL, new mail.EmailDraft(item, String.valueOf(source), ""));
        } else {
            sendCommandWith(ContactEvent.CALL, item);
        }
    }

    /** The page's activity is its view. */
    @Override
    public BoundView createView(ViewHost host) {
        return (BoundView) host.activity;
    }
}
