package screen;

/** A menu screen; its owner's handler must exist before it builds its home presenter. */
public class MenuScreen {
    public final ScreenOwner owner;

    public MenuScreen(ScreenOwner owner) {
        this.owner = owner;
    }
}
