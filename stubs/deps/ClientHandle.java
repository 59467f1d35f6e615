// Stand-in for a Play services API client (not served by Maven Central): the client a callback is bound to.
package deps;

public interface ClientHandle {
}
