/*
 * Holds two default instances, created once when the class initializes.
 */
package app.defaults;

import app.adapters.Adapter;

public final class SharedDefaults {
   public static final Codec defaultCodec = new Codec(0);
   public static final Adapter defaultAdapter = new Adapter(2);
}
