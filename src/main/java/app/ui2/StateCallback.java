/*
 * Callback pair: a no-argument reset and an update carrying a Consumer2.
 */
package app.ui2;

import app.anim.Consumer2;

public interface StateCallback {
    void onReset();

    void onUpdate(Consumer2 consumer2);
}
