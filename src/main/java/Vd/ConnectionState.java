package Vd;

/**
 * The screen of one order from the driver's recent orders (DriverRecentOrderActivity): its date,
 * client, route, price, rating and tip, and the details that open below them.
 */
public interface ConnectionState {
}
