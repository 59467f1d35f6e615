/*
 * Terminal scan state: resolve returns itself, so the pan never changes.
 */
package app.scan

import analyzer.AnalyzerResult

class FinalState(val pan: String): ConnectionState(4) {
    override suspend fun resolve(result: AnalyzerResult): ConnectionState = this
}
