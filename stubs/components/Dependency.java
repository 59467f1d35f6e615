// Stand-in for a library component an Assembly depends on (a merged injection binding; not served here).
package components;

public interface Dependency {
}
