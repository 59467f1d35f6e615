/*
 * A single sentinel, compared by identity, that marks a lazy value not yet set.
 */
package app.lazy;

import org.jetbrains.annotations.NotNull;

public final class UninitializedValue {
   @NotNull
   public static final UninitializedValue UNINITIALIZED = new UninitializedValue();
}
