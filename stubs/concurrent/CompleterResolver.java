// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver (androidx.concurrent:
// concurrent-futures, on Google's Maven repository only): takes the completer of a new future and
// returns a tag describing it.
package concurrent;

public interface CompleterResolver {
    Object setFutureResult(ResultCompleter completer);
}
