package pix;

/** The driver's Pix account the top-up screen shows: its Pix key. */
public final class PixAccount {
    public final String pixKey;

    public PixAccount(String pixKey) {
        this.pixKey = pixKey;
    }
}
