package app.cards.data;

import app.cards.PhoneNumberState;

/**
 * A payment card of the driver as the server describes it: its id, the number with all but the
 * last digits masked, the holder's name and the expiry; whether it is saved to the account,
 * the default card, verified, expired and usable now.
 */
public final class CreditCardSource {
    public final String id;
    public final String maskedNumber;
    public final String holderName;
    public final PhoneNumberState expiry;
    public final boolean saved;
    public final boolean defaultCard;
    public final boolean verified;
    public final boolean expired;
    public final boolean enabled;

    public CreditCardSource(String id, String maskedNumber, String holderName, PhoneNumberState expiry,
                            boolean saved, boolean defaultCard, boolean verified, boolean expired,
                            boolean enabled) {
        this.id = id;
        this.maskedNumber = maskedNumber;
        this.holderName = holderName;
        this.expiry = expiry;
        this.saved = saved;
        this.defaultCard = defaultCard;
        this.verified = verified;
        this.expired = expired;
        this.enabled = enabled;
    }
}
