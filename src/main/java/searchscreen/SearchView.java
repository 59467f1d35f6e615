package searchscreen;

import app.ui.command.SearchCommand;
import app.ui.screen.ViewHost;

import commands.RecipientsCommand;

import core.BaseEvent;

import events.SearchAction;
import events.SettingsEvent;

import searchlayout.SearchLayout;

import view.ScreenView;

/** The recipient search view (app.orders2.SearchViewModel): the search button picks the way to search, by phone or vehicle number; the contacts button a phone from the contacts. */
public final class SearchView extends ScreenView {
    /** How many times the input was asked to take the focus. */
    public int focusRequests;
    /** Set when the presenter asked for something this view does not do. */
    public Enum pendingRequest;
    /** The request of the phone picked from the contacts. */
    public static final int PICK_PHONE = 14;

    public SearchView(ViewHost host, int kind) {
        super(host, kind);
        this.layout = new SearchLayout(this);
        SearchLayout layout = (SearchLayout) this.layout;
        // The back button leaves the search; each change of the typed query is sent to the presenter.
        if (layout.backButton.widget != null) {
            layout.backButton.widget.setOnClickListener(v -> emit(new SettingsEvent(SearchAction.EXIT, null)));
        }
        if (layout.contactsButton.widget != null) {
            layout.contactsButton.widget.setOnClickListener(v -> emit(new SettingsEvent(SearchAction.SET_PHONE_FROM_CONTACTS, null)));
        }
        if (layout.input.widget instanceof android.widget.TextView) {
            ((android.widget.TextView) layout.input.widget).addTextChangedListener((binding.AfterTextChange) text ->
                    emit(new SettingsEvent(SearchAction.CHANGE_SEARCH_QUERY, text.toString())));
        }
    }

    private String typeName(jobs.SearchType type) {
        return host.activity.getString(type == jobs.SearchType.BY_VEHICLE_NUMBER ? com.lanviren.taxi.driver.R.string.search_by_vehicle_number
                : com.lanviren.taxi.driver.R.string.search_by_phone_number);
    }

    /** One row a recipient found; a tapped row picks the recipient (SELECT_RECIPIENT). */
    private void showRecipients(android.view.ViewGroup rows, java.util.List recipients) {
        rows.removeAllViews();
        for (Object recipient : recipients) {
            android.widget.TextView row = new android.widget.TextView(rows.getContext());
            row.setText(String.valueOf(recipient));
            row.setOnClickListener(v -> emit(new SettingsEvent(SearchAction.SELECT_RECIPIENT, new jobs.SearchRequest(recipient))));
            rows.addView(row);
        }
    }

    @Override
    protected void apply(BaseEvent command) {
        SearchLayout layout = (SearchLayout) this.layout;
        Object payload = command.payload;
        if (command.type instanceof RecipientsCommand) {
            switch ((RecipientsCommand) command.type) {
                case SHOW_PROGRESS:
                    layout.progress.setVisible(Boolean.TRUE.equals(payload));
                    break;
                case SHOW_RECIPIENTS:
                    layout.results.setValue(payload);
                    showRecipients((android.view.ViewGroup) layout.results.widget, (java.util.List) payload);
                    break;
                default:
                    layout.emptyPlaceholder.setVisible(Boolean.TRUE.equals(payload));
                    break;
            }
            return;
        }
        switch ((SearchCommand) command.type) {
            case REQUEST_INPUT_FOCUS:
                focusRequests++;
                break;
            case SET_SEARCH_TYPE:
                layout.searchType.setValue(typeName((jobs.SearchType) payload));
                layout.input.setValue(null);
                break;
            case REQUEST_SEARCH_TYPE: {
                // The ways to search, one item each; a pick sets the type, closing the list dismisses it.
                jobs.SearchType[] types = jobs.SearchType.values();
                String[] names = new String[types.length];
                for (int i = 0; i < types.length; i++) {
                    names[i] = typeName(types[i]);
                }
                new android.app.AlertDialog.Builder(host.activity)
                        .setItems(names, (dialog, which) -> emit(new SettingsEvent(SearchAction.SET_SEARCH_TYPE, types[which])))
                        .setOnCancelListener(dialog -> emit(new SettingsEvent(SearchAction.DISMISS_SET_SEARCH_TYPE, null)))
                        .show();
                break;
            }
            case SHOW_PROGRESS:
                layout.progress.setVisible(Boolean.TRUE.equals(payload));
                break;
            case REQUEST_PHONE_FROM_CONTACTS:
                // The contacts app picks a phone; the page puts it in the input (DriverRecipientSearchActivity.onActivityResult).
                host.activity.startActivityForResult(new android.content.Intent(android.content.Intent.ACTION_PICK,
                        android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_PHONE);
                break;
            default:
                pendingRequest = (Enum) command.type;
                break;
        }
    }
}
