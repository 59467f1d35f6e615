package decks;

import app.factory3.MessageList;

/** A deck of cipher suites: its configuration list, from which app.deck.DeckSelector draws. */
public final class Deck {
    public final MessageList config;

    public Deck(MessageList config) {
        this.config = config;
    }
}
