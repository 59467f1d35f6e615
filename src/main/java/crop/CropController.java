package crop;

import java.util.HashMap;

/**
 * The backend urls grouped by the source they came from: the key of each url (keyByUrl) and the urls
 * of each key (urlsByKey). Not synchronized: callers lock on the connection.ConnectionState holding it.
 */
public final class CropController {
    public final HashMap keyByUrl = new HashMap();
    public final HashMap urlsByKey = new HashMap();
}
