/*
 * Bundles one frame, its analyzer output and the state reached after it.
 */
package app.scan

import analyzer.AnalyzerResult
import analyzer.Frame

data class InterimResult(
    val analyzerResult: AnalyzerResult,
    val frame: Frame,
    val state: ConnectionState
)
