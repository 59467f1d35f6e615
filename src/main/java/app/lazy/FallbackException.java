/*
 * Unchecked, non-final exception; the int constructor ignores its code and sets no message.
 */
package app.lazy;

public class FallbackException extends RuntimeException {
   public FallbackException() {
   }

   public FallbackException(int code) {
   }
}
