package searchscreen;

import app.ui.command.SearchCommand;
import app.ui.screen.ViewHost;

import commands.RecipientsCommand;

import core.BaseEvent;

import searchlayout.SearchLayout;

import view.ScreenView;

/** The recipient search view (app.orders2.SearchViewModel). */
public final class SearchView extends ScreenView {
    /** How many times the input was asked to take the focus. */
    public int focusRequests;
    /** Set when the presenter asked for a phone from the contacts or for the search type picker. */
    public Enum pendingRequest;

    public SearchView(ViewHost host, int kind) {
        super(host, kind);
        this.layout = new SearchLayout(this);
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
                layout.searchType.setValue(payload);
                layout.input.setValue(null);
                break;
            case SHOW_PROGRESS:
                layout.progress.setVisible(Boolean.TRUE.equals(payload));
                break;
            default:
                pendingRequest = (Enum) command.type;
                break;
        }
    }
}
