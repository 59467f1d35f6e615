// Stand-in for Jetpack Compose's State (androidx.compose.runtime, shrunk to Z.C0_2): a value to read.
package Z;

public interface C0_2<T> {
    T getValue();
}
