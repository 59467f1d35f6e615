/*
 * Final IndexedBase subclass that passes its delegate and index straight to super.
 */
package app.wrapper;

import app.base.IndexedBase;

public final class IndexedWrapper extends IndexedBase {
	public IndexedWrapper(Object delegate, int index) {
		super(delegate, index);
	}
}
