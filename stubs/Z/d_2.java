// Stand-in for Jetpack Compose's snapshot state factory (androidx.compose.runtime, shrunk to Z.d_2):
// z makes a mutable state (mutableStateOf).
package Z;

public final class d_2 {
    private d_2() {
    }

    public static <T> Y_2<T> z(T value) {
        return new Mutable<>(value);
    }

    private static final class Mutable<T> implements Y_2<T> {
        private volatile T value;

        Mutable(T value) {
            this.value = value;
        }

        @Override
        public T getValue() {
            return value;
        }

        @Override
        public void setValue(T value) {
            this.value = value;
        }
    }
}
