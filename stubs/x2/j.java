// Stand-in for WorkManager's StartStopToken (androidx.work.impl, shrunk to x2.j; WorkManager is served only
// as an AAR): the token of one start of the work with id a.
package x2;

public final class j {
    public final F2.i_2 a;

    public j(F2.i_2 a) {
        this.a = a;
    }
}
