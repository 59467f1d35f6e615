// Stand-in for Play services' ListenerHolder (not served by Maven Central): holds a listener and the key
// it was registered under (null once cleared).
package holders;

public class KeyBox {
    public volatile Object key;

    public KeyBox(Object key) {
        this.key = key;
    }
}
