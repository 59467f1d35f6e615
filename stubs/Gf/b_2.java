// Stand-in for the Disposable of the second reactive-streams copy merged into the app (shrunk to Gf.b_2;
// not RxJava 3's Disposable, which the app names Zf.c_2): a resource that can be released.
package Gf;

public interface b_2 {
    void dispose();
}
