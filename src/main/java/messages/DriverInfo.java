package messages;

/** What the server tells about the driver (message 144). */
public class DriverInfo {
    public String id;
    public String name;
    public String phone;
    /** The driver's e-mail and emergency (SOS) phone; null when none is kept. */
    public String email;
    public String sosPhone;
    /** The driver's rating; null when the server sent none. */
    public Float rating;
    /** The driver's licence number and photo id; null when none is kept. */
    public String license;
    public String imageId;
}
