package screens;

import java.util.HashMap;
import java.util.Map;

/** Keeps the media the user picked: the picked items go into mediaStore under its mediaKey. */
public final class MediaPresenter {
    /** The presenter's saved state: values by key, the picked media under mediaKey. */
    public static final class MediaStore {
        public final String mediaKey;
        private final Map<String, Object> values = new HashMap<>();

        public MediaStore(String mediaKey) {
            this.mediaKey = mediaKey;
        }

        public void put(String key, Object value) {
            values.put(key, value);
        }

        public Object get(String key) {
            return values.get(key);
        }
    }

    public final MediaStore mediaStore;

    public MediaPresenter(String mediaKey) {
        this.mediaStore = new MediaStore(mediaKey);
    }
}
