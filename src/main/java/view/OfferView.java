package view;

/** An offer as the driver's screen shows it; {@code pending} while an answer to it is on its way. */
public final class OfferView {
    public boolean pending;
}
