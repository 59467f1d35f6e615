package model;

/**
 * The options of a driver's vehicle that the vehicle screen lists: a child car seat, a booster
 * seat, and taking shared-price rides.
 */
public enum Option {
    CARSEAT,
    BOOSTER_SEAT,
    SHARED_PRICING
}
