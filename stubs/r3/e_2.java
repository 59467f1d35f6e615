// Stand-in for the Facebook SDK's AppEvent (com.facebook.appevents, shrunk to r3.e_2): one logged event.
package r3;

public final class e_2 {
    public final String name;
    public final long timeMillis;

    public e_2(String name, long timeMillis) {
        this.name = name;
        this.timeMillis = timeMillis;
    }
}
