package sources;

/** Holds the contacts API a ContactSource calls. */
public final class ContactClient {
    public final ContactsApi api;

    public ContactClient(ContactsApi api) {
        this.api = api;
    }
}
