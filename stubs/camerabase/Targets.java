// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): reads the public "target" field of a kind-switch owner (the object its callbacks act on).
package camerabase;

public final class Targets {
    private Targets() {
    }

    public static Object of(Object owner) {
        try {
            return owner.getClass().getField("target").get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No target on " + owner, e);
        }
    }
}
