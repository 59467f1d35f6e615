package app.model;

/**
 * The configuration of the order lists a screen opens (a screen's settings().orderConfig, handed to
 * app.orders2.OrderHistoryController by ObjectFactory 21).
 */
public final class Config {
}
