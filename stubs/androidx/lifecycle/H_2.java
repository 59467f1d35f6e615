// Stand-in for AndroidX Lifecycle's Observer (shrunk to H_2): v is told of each new value (onChanged).
package androidx.lifecycle;

public interface H_2<T> {
    void v(T value);
}
