/*
 * Supplies cipher descriptions, one CipherInfo for each call to draw.
 */
package app.deck;

import app.cipher.CipherInfo;

public interface Deck {

    CipherInfo draw();
}
