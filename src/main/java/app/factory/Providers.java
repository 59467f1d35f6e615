/*
 * Exposes one shared ComponentProvider with id 0, whose get builds MemoryStores.
 */
package app.factory;

public abstract class Providers {
	public static final ComponentProvider defaultProvider = new ComponentProvider(0);
}
