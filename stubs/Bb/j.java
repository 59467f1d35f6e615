// Stand-in for Google Maps' CancelableCallback (shrunk to Bb.j): told when a camera move finished or was
// cancelled.
package Bb;

public interface j {
    void onFinish();

    void onCancel();
}
