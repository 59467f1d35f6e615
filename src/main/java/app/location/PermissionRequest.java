package app.location;

import screen.ScreenServices;

/** Asks the driver for the location permission (through the screen's services) when run. */
public final class PermissionRequest implements Runnable {
    public final ScreenServices services;

    public PermissionRequest(ScreenServices services) {
        this.services = services;
    }

    @Override
    public void run() {
        services.getPermissions().request();
    }
}
