// Stand-in for Jetpack Compose's snapshot state factory (androidx.compose.runtime, shrunk to Z.d_2):
// z makes a mutable state (mutableStateOf), r fails with a runtime error, E sets a node value (Updater.set).
package Z;

public final class d_2 {
    private d_2() {
    }

    public static <T> Y_2<T> z(T value) {
        return new Mutable<>(value);
    }

    /** Fails with the message (composeRuntimeError). */
    public static void r(String message) {
        throw new IllegalStateException("Compose runtime error: " + message);
    }

    /** Sets the value on the current node through the setter when it changed (Updater.set). */
    public static void E(m_2 composer, Object value, Object setter) {
        if (composer.L || composer.B() != value) {
            composer.O(value);
            composer.b(value, setter);
        }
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
