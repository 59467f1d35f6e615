package storage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Recorded lines kept in a file: append() buffers them, flush() adds them to the file, close() ends
 * the recording (later lines are dropped until reopen()).
 */
public final class RecordingStore {
    public final File file;
    private final List<String> buffered = new ArrayList<>();
    private boolean closed;

    public RecordingStore(File file) {
        this.file = file;
    }

    public synchronized void append(List<String> lines) {
        if (!closed) {
            buffered.addAll(lines);
        }
    }

    /** Adds the buffered lines to the file, one a line. */
    public synchronized void flush() throws IOException {
        if (buffered.isEmpty()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer writer = new FileWriter(file, true)) {
            for (String line : buffered) {
                writer.write(line);
                writer.write('\n');
            }
        }
        buffered.clear();
    }

    /** Drops what is still buffered and takes no more lines. */
    public synchronized void close() {
        buffered.clear();
        closed = true;
    }

    public synchronized void reopen() {
        closed = false;
    }
}
