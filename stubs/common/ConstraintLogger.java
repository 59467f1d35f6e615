// Stand-in for Jetpack Compose's InlineClassHelper.throwIllegalArgumentException (androidx.compose.ui.internal,
// renamed common.ConstraintLogger): a broken precondition of Constraints. Compose is not linked into this
// build.
package common;

public final class ConstraintLogger {
    private ConstraintLogger() {
    }

    /** Fails with IllegalArgumentException carrying the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
