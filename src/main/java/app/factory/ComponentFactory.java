package app.factory;

import app.container.UrlManager;

/** Makes a Firebase component from the container's other components (Firebase's ComponentFactory). */
public interface ComponentFactory {
    Object create(UrlManager container);
}
