/*
 * Draws a CipherInfo built from the same type and the same kind list on every call, keeping the
 * stored order and sharing the list.
 */
package app.deck;

import app.cipher.CipherInfo;
import app.cipher.CipherKind;

import java.util.List;

public final class OrderedDeck implements Deck {

    public final List<CipherKind> items;

    public final int type;

    public OrderedDeck(int type, List<CipherKind> items) {
        this.items = items;
        this.type = type;
    }

    @Override
    public CipherInfo draw() {
        return new CipherInfo(this.type, this.items);
    }
}
