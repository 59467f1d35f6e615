package model;

/** The request that turns the driver's toggle on or off; {@code enabled} is what is asked for. */
public final class ToggleRequest {
    public Boolean enabled;
}
