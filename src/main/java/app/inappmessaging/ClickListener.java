/*
 * Marker extension of ItemCallback that declares no members of its own.
 */
package app.inappmessaging;

import adapter.ItemCallback;

public interface ClickListener extends ItemCallback {
}
