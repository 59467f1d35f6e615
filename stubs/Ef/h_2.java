// Stand-in for the MaybeObserver of the second reactive-streams copy merged into the app (shrunk to Ef.h_2;
// its disposable is Gf.b_2): d is onSubscribe, a is onComplete.
package Ef;

public interface h_2 {
    void d(Gf.b_2 disposable);

    void onSuccess(Object value);

    void onError(Throwable error);

    void a();
}
