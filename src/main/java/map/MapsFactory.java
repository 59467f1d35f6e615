package map;

import android.content.Context;

/** Makes the map holders of the app's map screens. */
public final class MapsFactory {
    public final Context context;

    public MapsFactory(Context context) {
        this.context = context;
    }

    public MapHolder create(String style) {
        return new MapHolder(style);
    }
}
