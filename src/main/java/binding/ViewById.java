package binding;

import android.app.Activity;

import java.util.function.Function;

/** A selector that picks the view with the given id from the host activity. */
public final class ViewById implements Function<Object, Object> {
    public final int id;

    public ViewById(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object host) {
        Object view = ((Activity) host).findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view " + id + " in " + host);
        }
        return view;
    }
}
