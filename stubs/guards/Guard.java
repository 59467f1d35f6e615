// Stand-in for a library guard an Assembly is checked with (a merged injection binding; not served here).
package guards;

public interface Guard {
}
