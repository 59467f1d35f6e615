// Stand-in for androidx.arch.core's Function (arch core-common, as CameraX's futures use it): maps one
// value to another.
package arch;

public interface Mapper {
    Object transform(Object input);
}
