package data;

import processing.CardProcessor;

/** Where card top-ups go: the card processor. */
public final class CardTopUpSource {
    public final CardProcessor processor;

    public CardTopUpSource(CardProcessor processor) {
        this.processor = processor;
    }
}
