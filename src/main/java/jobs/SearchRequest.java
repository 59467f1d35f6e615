package jobs;

/** The recipient the driver picked in the search results (SELECT_RECIPIENT), to send money to. */
public final class SearchRequest {
    /** The picked recipients.Recipient. */
    public final Object recipient;

    public SearchRequest(Object recipient) {
        this.recipient = recipient;
    }
}
