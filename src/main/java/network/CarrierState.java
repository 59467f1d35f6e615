package network;

/** The mobile operator the device is on, as its name; null until known (RoutedConsumer kind 16). */
public final class CarrierState {
    public String operatorName;
}
