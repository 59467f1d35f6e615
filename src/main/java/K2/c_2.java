package K2;

/** A frame read from a socket: whether it is text, and its payload. */
public class c_2 {
    public final boolean text;
    public final byte[] payload;

    public c_2(boolean text, byte[] payload) {
        this.text = text;
        this.payload = payload;
    }
}
