/*
 * Holds the pan that a finished scan settled on.
 */
package app.scan

data class FinalResult(val pan: String)
