/*
 * Unchecked exception; the int constructor ignores its code and leaves the message null.
 */
package app.lazy;

public final class ConstructionException extends RuntimeException {
   public ConstructionException() {
   }

   public ConstructionException(int code) {
   }
}
