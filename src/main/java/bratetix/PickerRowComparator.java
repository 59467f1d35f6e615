/*
 * Narrows RowComparer to the picker list; it declares no members.
 */
package bratetix;

import listitems.RowComparer;

public interface PickerRowComparator extends RowComparer {
}
