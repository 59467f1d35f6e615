package app.build;

import java.util.HashMap;

/** A protocol build's converters by numeric id; a put under an id given before replaces its converter. */
public final class UrlManager extends HashMap<Integer, Object> {
}
