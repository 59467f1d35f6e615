package app.runtime;

import app.inject.InstanceProvider;

/** A provider that builds its object from a value another binding provides (app.codec.UrlCodec). */
public interface CachedProvider extends InstanceProvider {
}
