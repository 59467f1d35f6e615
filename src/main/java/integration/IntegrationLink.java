package integration;

/** A partner's page for an order (a custom integration): its address, null when it has none. */
public final class IntegrationLink {
    public final String url;

    public IntegrationLink(String url) {
        this.url = url;
    }

    public boolean isEmpty() {
        return url == null || url.trim().isEmpty();
    }
}
