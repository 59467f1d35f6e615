package v9;

/** One of the app's sockets, as its listener sees it: its name, for the log. */
public class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
