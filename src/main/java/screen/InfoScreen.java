package screen;

/** An info screen; its owner's handler must exist before it builds its info presenter. */
public class InfoScreen {
    public final ScreenOwner owner;

    public InfoScreen(ScreenOwner owner) {
        this.owner = owner;
    }
}
