// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): a camera2 quirk carrying a value.
package camera2quirks;

public class ValueQuirk {
    public final Object value;

    public ValueQuirk(Object value) {
        this.value = value;
    }
}
