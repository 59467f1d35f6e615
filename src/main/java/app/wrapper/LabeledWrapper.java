/*
 * CopyableBase subclass built from another CopyableBase, adding a public tag that starts null.
 */
package app.wrapper;

import app.core.CopyableBase;

public final class LabeledWrapper extends CopyableBase {
	public String tag;

	public LabeledWrapper(CopyableBase param) {
		super(param);
	}
}
