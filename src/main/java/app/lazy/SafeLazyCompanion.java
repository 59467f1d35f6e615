package app.lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * SafeLazy's companion: it keeps no state of its own. Its one constructor takes Kotlin's default
 * constructor marker, always passed as null.
 */
public final class SafeLazyCompanion {
   public SafeLazyCompanion(DefaultConstructorMarker marker) {
   }
}
