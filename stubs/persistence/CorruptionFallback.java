// Stand-in for Jetpack DataStore's CorruptionHandler (androidx.datastore, served only as an AAR here): marks
// the handler asked for new data when a stored file cannot be read. The handler keeps its produceNewData
// function; nothing in this build reads a corrupt file through it.
package persistence;

public interface CorruptionFallback {
}
