package carrier;

import app.wiring.CrashKeyReporter;

/**
 * Reports the mobile operator's code (RoutedConsumer kind 17) as the crash key OPERATOR and as the
 * analytics user property "operator"; crashReporter is null when crash reporting is off.
 */
public final class OperatorReporter {
    public final CrashKeyReporter crashReporter;

    public OperatorReporter(CrashKeyReporter crashReporter) {
        this.crashReporter = crashReporter;
    }
}
