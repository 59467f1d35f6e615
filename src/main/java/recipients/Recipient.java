package recipients;

import model.Money;

import rides.KeyHolder;

/** A driver money can be sent to, filed under the driver's id (key). */
public class Recipient extends KeyHolder {
    public final String name;
    public final String phoneNumber;
    public final String vehicleNumber;

    public Recipient(Money id, String name, String phoneNumber, String vehicleNumber) {
        super(id);
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.vehicleNumber = vehicleNumber;
    }

    @Override
    public String toString() {
        return name + " (" + (phoneNumber != null ? phoneNumber : vehicleNumber) + ")";
    }
}
