// Stand-in for a counter callback of the transport library (shrunk to vf.t0_2): told once per counted event.
package vf;

public interface t0_2 {
    /** One more event. */
    void e();
}
