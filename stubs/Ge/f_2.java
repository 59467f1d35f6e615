// Stand-in for an image loader's load callback (shrunk to Ge.f_2): told whether an image loaded.
package Ge;

public interface f_2 {
    void onSuccess();

    /** The image failed to load. */
    void a();
}
