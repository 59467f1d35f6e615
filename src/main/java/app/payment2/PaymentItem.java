package app.payment2;

import app.diff.KeyedValue;

/**
 * Declares no members of its own; everything comes from KeyedValue.
 */
public interface PaymentItem extends KeyedValue {
}
