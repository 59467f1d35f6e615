package model;

/** The app's configuration from the backend: requireImage says a vehicle needs a photo before it is saved. */
public final class AppConfig {
    public boolean requireImage;
    /** The areas a driver may work in (the work profile page offers them). */
    public java.util.List workAreas;
}
