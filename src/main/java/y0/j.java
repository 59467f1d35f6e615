package y0;

/** A flag of a user: the user's id (a) and whether it is set (h). */
public class j {
    public final Long a;
    public final boolean h;

    public j(Long id, boolean set) {
        this.a = id;
        this.h = set;
    }
}
