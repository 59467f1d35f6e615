// Stand-in for Jetpack Compose's immutable state (androidx.compose.runtime, shrunk to A.d_2): a value that
// never changes.
package A;

public final class d_2<T> implements Z.C0_2<T> {
    private final T value;

    public d_2(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }
}
