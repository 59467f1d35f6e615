package app.data;

import java.util.ArrayList;
import java.util.List;

/** A section of a sectioned list: its items (b). */
public class f_2 {
    public final List<Object> b = new ArrayList<>();
}
