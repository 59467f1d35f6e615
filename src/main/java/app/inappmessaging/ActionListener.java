/*
 * Marker extension of ItemListener; MultiTypeCallback.bind casts click listeners through it.
 */
package app.inappmessaging;

import adapter.ItemListener;

public interface ActionListener extends ItemListener {
}
