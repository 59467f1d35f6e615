package api;

import domain.RangeInfo;

/**
 * The driver's status as the API reports it (online or not, and the status name); MultiFunction
 * pairs it with the two bounds of its range (app.ui.command.PairedIntegers) and wraps it in an Optional.
 */
public final class DriverStatus implements RangeInfo {
    public String status;
    public boolean online;

    public DriverStatus() {
    }

    public DriverStatus(String status, boolean online) {
        this.status = status;
        this.online = online;
    }

    @Override
    public String toString() {
        return "DriverStatus(" + status + ", online=" + online + ")";
    }
}
