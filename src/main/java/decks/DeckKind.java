package decks;

/** How a cipher-suite deck hands out its suites: in the stored order, or shuffled on each draw. */
public enum DeckKind {
    ORDERED,
    SHUFFLED
}
