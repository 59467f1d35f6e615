// Stand-in for a library setting an Assembly is configured with (a merged injection binding; not served here).
package runtime;

public interface Setting {
}
