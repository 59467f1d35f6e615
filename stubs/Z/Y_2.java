// Stand-in for Jetpack Compose's MutableState (androidx.compose.runtime, shrunk to Z.Y_2): a value to read
// and change.
package Z;

public interface Y_2<T> extends C0_2<T> {
    void setValue(T value);
}
