/*
 * Narrows RowRenderer to the picker list; it declares no members.
 */
package bratetix;

import listitems.RowRenderer;

public interface PickerRowRenderer extends RowRenderer {
}
