package model;

/** Connection state of the driver for the active order, as the server reports it. */
public enum ConnectionState {
    OFFLINE
}
