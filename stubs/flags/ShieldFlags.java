// Stand-in for the Facebook SDK's ExceptionAnalyzer switch (com.facebook.internal.instrument, renamed flags.ShieldFlags):
// while on, errors caught by the crash shield are kept as reports.
package flags;

public final class ShieldFlags {
    public static volatile boolean enabled;

    private ShieldFlags() {
    }
}
