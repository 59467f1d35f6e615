// Stand-in for Kotlin's Ref.IntRef (kotlin.jvm.internal.Ref$IntRef, shrunk to z_2 by R8): a boxed int a
// lambda captures and changes.
package kotlin.jvm.internal;

public final class z_2 {
    public int a;
}
