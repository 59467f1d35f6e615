package analyzer

/**
 * What the card analyzer read in one camera frame: the card number (pan), or null/empty when none was
 * readable.
 */
data class AnalyzerResult(val pan: String?)
