package model;

import protocol.Message;

/** Message 409: support and emergency contacts of the driver's service. */
public final class ContactEvent extends Message {
    public String supportPhone;
    public String emergencyPhone;
    public String email;

    @Override
    public int getId() {
        return 409;
    }
}
