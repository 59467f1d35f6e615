// Stand-in for an observer of the second reactive-streams copy merged into the app (shrunk to Pf.q_2): it
// holds its upstream's disposable, which Jf.a_2.e sets once.
package Pf;

import java.util.concurrent.atomic.AtomicReference;

public class q_2 extends AtomicReference<Gf.b_2> {
}
