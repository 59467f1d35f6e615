package model;

/** The state of the driver's card, as the card interactor publishes it. */
public final class CardState {
}
