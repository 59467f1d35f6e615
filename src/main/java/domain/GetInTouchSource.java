package domain;

/**
 * Where the driver asked to get in touch from (the get-in-touch phone number screen,
 * app.screen.factory.GetInTouchSupplier): the name of the place, sent along with the request.
 */
public final class GetInTouchSource {
    public final String origin;

    public GetInTouchSource(String origin) {
        this.origin = origin;
    }

    @Override
    public String toString() {
        return origin;
    }
}
