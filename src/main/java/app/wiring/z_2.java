package app.wiring;

import java.util.ArrayList;

/** The users' flags (b, y0.j entries). */
public class z_2 {
    public final ArrayList<Object> b = new ArrayList<>();
}
