/*
 * Marker with default CLASS retention, so reflection cannot see it at runtime.
 */
package app.lazy;

public @interface MarkerAnnotation {
}
