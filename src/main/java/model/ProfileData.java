package model;

/** The driver's stored profile: name, license, photo id and vehicle; toString lists every field. */
public final class ProfileData {
    public String fullName;
    public String license;
    public String imageId;
    /** The phone (international form, "+4477..."), the e-mail and the emergency phone; null when none. */
    public String phone;
    public String email;
    public String sosPhone;
    public VehicleData vehicle;
    /** The work profile (the work profile page edits it); null when none is kept. */
    public WorkProfile workProfile;

    /** A copy whose vehicle is a copy too. */
    public ProfileData copy() {
        ProfileData copy = new ProfileData();
        copy.fullName = fullName;
        copy.license = license;
        copy.imageId = imageId;
        copy.phone = phone;
        copy.email = email;
        copy.sosPhone = sosPhone;
        copy.vehicle = vehicle == null ? null : vehicle.copy();
        copy.workProfile = workProfile;
        return copy;
    }

    @Override
    public String toString() {
        return "ProfileData(fullName=" + fullName + ", license=" + license + ", imageId=" + imageId + ", vehicle=" + vehicle + ")";
    }
}
