package app.payment2;

import app.diff.UrlCodec;

/**
 * Declares no members of its own; everything comes from UrlCodec.
 */
public interface PaymentItem extends UrlCodec {
}
