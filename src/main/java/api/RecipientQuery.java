package api;

/** A recipient search as the API takes it: one of the two fields is set, in lower case. */
public final class RecipientQuery {
    public String phoneNumber;
    public String vehicleNumber;
}
