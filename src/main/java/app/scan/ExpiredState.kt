package app.scan

import analyzer.AnalyzerResult

/**
 * The searching state: the scan starts here and comes back here when no card number was read for
 * panTimeout. The first readable card number starts counting reads.
 */
class ExpiredState(kind: Int) : ConnectionState(kind) {
    override suspend fun resolve(result: AnalyzerResult): ConnectionState {
        val pan = result.pan
        return if (pan.isNullOrEmpty()) this else CheckState(pan)
    }
}
