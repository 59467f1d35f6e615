package app.datastore

import app.runtime.StateCell
import java.io.File

/**
 * A value stored in one file. Only one store may use a file at a time: its absolute path is kept in
 * activeFiles (under activeFilesLock) while the store is active, and removed when its work ends.
 */
class FileStore(private val fileFactory: () -> File) {
    /** The store's state: null before the first read, or a FailedState after a failure. */
    @JvmField
    val state = StateCell<Any?>(null)

    private var file: File? = null

    fun file(): File = file ?: fileFactory().also {
        synchronized(activeFilesLock) {
            check(activeFiles.add(it.absolutePath)) { "There are multiple stores active for the same file: $it" }
        }
        file = it
    }

    companion object {
        @JvmField
        val activeFiles = LinkedHashSet<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
