package X7;

/**
 * Gives the bundle of the id the settings (o0) name, kept (A0 under z0) until the id changes; loaded
 * from the repositories' bundle store (Y.o) when not kept.
 */
public final class i_2 {
    public final Settings o0;
    public final Repositories Y;
    /** The bundle kept, and its id. */
    public volatile Object A0;
    public volatile String z0;

    public i_2(Settings o0, Repositories Y) {
        this.o0 = o0;
        this.Y = Y;
    }

    public interface Settings {
        /** The id of the bundle in use, empty or null for none. */
        String i();
    }

    /** Loads a bundle by id; null when there is none. */
    public interface BundleStore {
        Object load(String id);
    }

    public static final class Repositories {
        public final BundleStore o;

        public Repositories(BundleStore o) {
            this.o = o;
        }
    }
}
