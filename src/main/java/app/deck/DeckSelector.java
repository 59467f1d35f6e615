/*
 * Builds one deck per MessageList entry, then serves each draw from a deck chosen by index through
 * IndexSampler. Entries flagged sorted become ShuffledDeck and the rest OrderedDeck; an entry
 * without items gets every CipherKind in declaration order.
 */
package app.deck;

import app.cipher.CipherInfo;
import app.cipher.CipherKind;

import app.factory3.ListKey;
import app.factory3.MessageList;

import bratetix.ViewFieldMapper;

import app.random.IndexSampler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public final class DeckSelector {

    public final ArrayList<Deck> entries = new ArrayList<>();

    public final IndexSampler sampler;

    public final boolean isEmpty;

    public DeckSelector(MessageList messageList) {
        ArrayList<ListKey> nodes = messageList.items;
        this.isEmpty = nodes.isEmpty();
        // The sampler gets the last valid index, so 3 entries give 2; an empty list gives 0, but
        // draw returns before using the sampler then.
        int upper = nodes.isEmpty() ? 0 : nodes.size() - 1;
        this.sampler = new IndexSampler(upper);

        for (ListKey node : nodes) {
            List<CipherKind> deck;
            if (node.items != null) {
                // Given items are mapped one by one through ViewFieldMapper(22) and used as
                // CipherKind values through a raw cast, so no element type check happens here.
                deck = (List) node.items.stream().map(new ViewFieldMapper(22)).collect(Collectors.toList());
            } else {
                deck = Arrays.stream(CipherKind.values()).collect(Collectors.toList());
            }
            // The entry's limit becomes the deck's type and goes into every CipherInfo that deck
            // draws.
            int cipherType = node.limit;
            if (node.sorted) {
                this.entries.add(new ShuffledDeck(cipherType, deck));
            } else {
                this.entries.add(new OrderedDeck(cipherType, deck));
            }
        }
    }

    public CipherInfo draw() {
        // With no entries, draw returns null instead of indexing the empty list.
        if (this.isEmpty) {
            return null;
        }
        int index = this.sampler.next();
        Deck deck = this.entries.get(index);
        return deck.draw();
    }
}
