// Stand-in for a Play services listener registration (not served by Maven Central).
package apiclient;

public class ListenerRegistration {
    public final RegistrationState state;

    public ListenerRegistration(RegistrationState state) {
        this.state = state;
    }
}
