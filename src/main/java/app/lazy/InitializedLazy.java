/*
 * A Lazy that already holds its value, which can be null; toString then prints "null".
 */
package app.lazy;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
   public final Object value;

   public InitializedLazy(Object value) {
      this.value = value;
   }

   public final Object getValue() {
      return this.value;
   }

   public final String toString() {
      return String.valueOf(this.value);
   }
}
