/*
 * Computes a value lazily and publishes it with a compare-and-set on a volatile field. Racing
 * threads may each run the initializer, but only the first successful set is kept, and every
 * caller then returns that stored value. Serialization writes the resolved value.
 */
package app.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SafeLazy implements Lazy, Serializable {
   @NotNull
   public static final SafeLazyCompanion Companion = new SafeLazyCompanion(null);
   // Updates the field named "b" below, so that field keeps its name.
   public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
   public volatile Function0 initializer;
   /**
    * Starts as the sentinel and is compared by identity, so null can be stored.
    */
   public volatile Object b = UninitializedValue.UNINITIALIZED;

   private final Object writeReplace() {
      // Forces the value, so the serialized form is an InitializedLazy.
      return new InitializedLazy(this.getValue());
   }

   public final Object getValue() {
      Object value = this.b;
      UninitializedValue uninitialized = UninitializedValue.UNINITIALIZED;
      if (value != uninitialized) {
         return value;
      }

      Function0 f = this.initializer;
      if (f != null) {
         Object newValue = f.invoke();
         AtomicReferenceFieldUpdater updater = valueUpdater;
         do {
            if (updater.compareAndSet(this, uninitialized, newValue)) {
               // Cleared only after a successful set, so a reader that sees null finds the value.
               this.initializer = null;
               return newValue;
            }
         } while (updater.get(this) == uninitialized);
      }

      return this.b;
   }

   public final String toString() {
      Object var1;
      if (this.b != UninitializedValue.UNINITIALIZED) {
         // Reads the value without running the initializer.
         var1 = this.getValue();
      } else {
         var1 = "Lazy value not initialized yet.";
      }

      return String.valueOf(var1);
   }
}
