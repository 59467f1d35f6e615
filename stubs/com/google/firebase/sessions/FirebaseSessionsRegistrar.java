// Stand-in for Firebase Sessions' FirebaseSessionsRegistrar (com.google.firebase.sessions; Firebase is not
// served by Maven Central): its component factories, each making the named sessions component from the
// container it is given.
package com.google.firebase.sessions;

public final class FirebaseSessionsRegistrar {
    /** One sessions component: its name and the container it was made from. */
    public static final class Component {
        public final String name;
        public final ta.e_2 container;

        Component(String name, ta.e_2 container) {
            this.name = name;
            this.container = container;
        }
    }

    private FirebaseSessionsRegistrar() {
    }

    public static Object a(ta.e_2 container) {
        return new Component("FirebaseSessions", container);
    }

    public static Object b(ta.e_2 container) {
        return new Component("SessionGenerator", container);
    }

    public static Object c(ta.e_2 container) {
        return new Component("SessionFirelogPublisher", container);
    }

    public static Object d(ta.e_2 container) {
        return new Component("SessionsSettings", container);
    }

    public static Object e(ta.e_2 container) {
        return new Component("SessionDatastore", container);
    }

    public static Object f(ta.e_2 container) {
        return new Component("SessionLifecycleServiceBinder", container);
    }
}
