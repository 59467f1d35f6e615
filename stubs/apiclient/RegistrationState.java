// Stand-in for the state of a Play services listener registration (not served by Maven Central): guarded
// by its own monitor.
package apiclient;

public class RegistrationState {
    public boolean registered;
    /** The ListenerHolder (holders.KeyBox) of the listener. */
    public Object holder;
    /** The ApiClient it is registered with. */
    public Object client;
}
