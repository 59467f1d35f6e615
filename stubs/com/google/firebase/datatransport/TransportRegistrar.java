// Stand-in for Firebase's TransportRegistrar (com.google.firebase.datatransport; Firebase is not served by
// Maven Central): its three factories of the transport factory, by destination. No transport backend
// reaches this build, so a factory only names its destination.
package com.google.firebase.datatransport;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** The default transport factory (legacy CCT destination). */
    public static Object a(ta.e_2 container) {
        return new Factory("cct-legacy");
    }

    /** The transport factory qualified as the legacy backend. */
    public static Object b(ta.e_2 container) {
        return new Factory("cct-legacy");
    }

    /** The transport factory qualified as the backend. */
    public static Object c(ta.e_2 container) {
        return new Factory("cct");
    }

    /** A transport factory for one destination. */
    public static final class Factory {
        public final String destination;

        Factory(String destination) {
            this.destination = destination;
        }

        @Override
        public String toString() {
            return "TransportFactory{" + destination + "}";
        }
    }
}
