package offers;

import pairs.OfferEntry;

/** The offer screens' flow: the screen active now and the offer shown with its presenter. */
public class OfferFlow {
    public Object activeScreen;
    public OfferEntry offerEntry;
}
