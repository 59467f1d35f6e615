/*
 * Marker kept at runtime, so it can be found through reflection.
 */
package app.lazy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation {
}
