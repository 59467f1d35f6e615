package sources;

/** Where the driver's contacts are fetched: the client whose API is asked. */
public final class ContactSource {
    public final ContactClient client;

    public ContactSource(ContactClient client) {
        this.client = client;
    }
}
