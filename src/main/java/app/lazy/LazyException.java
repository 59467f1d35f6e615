/*
 * Unchecked exception that can be created with or without a message.
 */
package app.lazy;

public final class LazyException extends RuntimeException {
   public LazyException() {
   }

   public LazyException(String message) {
      super(message);
   }
}
