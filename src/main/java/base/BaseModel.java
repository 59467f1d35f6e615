package base;

/** The model a screen presenter shows (an offer, an order ...); the presenter casts it to its own kind. */
public interface BaseModel {
}
