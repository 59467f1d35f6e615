/*
 * Snapshots a credit card's fields as a list entry that a diffing step can compare. The
 * constructor copies each field from a CreditCardSource and getType tags the entry as a credit
 * card. isSameItem pairs old and new entries by id, then isSameContent decides whether a paired
 * entry's shown data changed.
 */
package app.payment2;

import app.cards.PhoneNumberState;

import app.cards.data.CreditCardSource;

import java.util.Objects;

import app.diff.KeyedValue;

public final class CreditCardItem implements KeyedValue {
    public final String id;
    public final String maskedNumber;
    public final String holderName;
    public final PhoneNumberState expiry;
    public final boolean saved;
    public final boolean defaultCard;
    public final boolean verified;
    public final boolean expired;
    public final boolean enabled;

    /**
     * methodData must be non-null or the first field read throws NullPointerException; the field
     * values are copied as they are, so a later change to the source does not reach this item.
     */
    public CreditCardItem(CreditCardSource methodData) {
        this.id = methodData.id;
        this.maskedNumber = methodData.maskedNumber;
        this.holderName = methodData.holderName;
        this.expiry = methodData.expiry;
        this.saved = methodData.saved;
        this.defaultCard = methodData.defaultCard;
        this.verified = methodData.verified;
        this.expired = methodData.expired;
        this.enabled = methodData.enabled;
    }

    @Override
    public final Object getType() {
        return PaymentMethod.CREDIT_CARD;
    }

    @Override
    public final boolean isSameItem(KeyedValue other) {
        // Objects.equals makes two null ids match, and any KeyedValue that is not a CreditCardItem
        // is never the same item.
        if (other instanceof CreditCardItem) {
            String otherId = ((CreditCardItem) other).id;
            return Objects.equals(this.id, otherId);
        }
        return false;
    }

    @Override
    public final boolean isSameContent(KeyedValue other) {
        boolean same = false;
        if (other instanceof CreditCardItem) {
            CreditCardItem otherItem = (CreditCardItem) other;
            boolean enabled = otherItem.enabled;
            // Compares enabled, expired, maskedNumber, holderName, expiry, defaultCard and
            // verified. id belongs to isSameItem, and saved is not part of this check. The two
            // string fields go through Objects.equals, so two nulls count as equal.
            if (this.enabled == enabled &&
                    this.expired == otherItem.expired &&
                    Objects.equals(this.maskedNumber, otherItem.maskedNumber) &&
                    Objects.equals(this.holderName, otherItem.holderName) &&
                    this.expiry == otherItem.expiry &&
                    this.defaultCard == otherItem.defaultCard &&
                    this.verified == otherItem.verified) {
                same = true;
            }
        }
        return same;
    }
}
