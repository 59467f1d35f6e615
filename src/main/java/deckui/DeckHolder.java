package deckui;

import decks.Deck;

/** Holds the deck a connection draws its cipher suites from. */
public final class DeckHolder {
    public final Deck deck;

    public DeckHolder(Deck deck) {
        this.deck = deck;
    }
}
