package phonecodes;

/** One phone code of the picker: the code ("+44") and the region it belongs to. */
public final class PhoneCodeEntry {
    public final String code;
    public final String region;

    public PhoneCodeEntry(String code, String region) {
        this.code = code;
        this.region = region;
    }

    @Override
    public String toString() {
        return region + " " + code;
    }
}
