// Stand-in for Kotlin's Ref.ObjectRef (kotlin.jvm.internal.Ref$ObjectRef, shrunk to B_2 by R8): a boxed
// reference a lambda captures and changes.
package kotlin.jvm.internal;

public final class B_2 {
    public Object a;
}
