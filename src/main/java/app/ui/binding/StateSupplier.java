/*
 * Reads the profile state currently held in the presenter's data stream on each call. Kind 0
 * returns the state itself, which may be null. Any other kind returns a Boolean telling whether a
 * state is present.
 */
package app.ui.binding;

import app.ui2.ProfileState;

import java.util.function.Supplier;

public final class StateSupplier implements Supplier {
    public final int kind;
    public final ConnectionState presenter;

    public StateSupplier(ConnectionState connectionState, int i) {
        this.kind = i;
        this.presenter = connectionState;
    }

    @Override
    public final Object get() {
        if (this.kind != 0) {
            return Boolean.valueOf(((ProfileState) this.presenter.dataStream.value) != null);
        }
        return (ProfileState) this.presenter.dataStream.value;
    }
}
