package domain;

/** The place an order record refers to; OrderKey only carries it. */
public final class LocationRef {
}
