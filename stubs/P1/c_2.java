// Stand-in for Compose's emoji status callback (androidx.compose.ui.text, shrunk to P1.c_2): sets the
// loaded state to true once EmojiCompat has loaded.
package P1;

public final class c_2 extends N1.j.InitCallback {
    public final Z.Y_2<Boolean> loaded;
    public final Object owner;

    public c_2(Z.Y_2<Boolean> loaded, Object owner) {
        this.loaded = loaded;
        this.owner = owner;
    }

    @Override
    public void a() {
        loaded.setValue(true);
    }
}
