package app.messages;

import app.factory3.ListKey;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.function.Supplier;

/**
 * Computes a value of its source when asked. Kind 0: the SHA-256 digest of a ListKey (the hash the
 * default case of ObjectFactory digests a MessageList from): its items in order, then limit, then
 * sorted, each written as its text; a null item is written as one zero byte.
 */
public final class DeferredValueSource implements Supplier {

    public final Object source;
    public final int kind;

    public DeferredValueSource(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 0) {
            throw new IllegalStateException("No deferred value of kind " + kind);
        }
        ListKey key = (ListKey) source;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        for (Object item : key.items) {
            writeText(stream, item);
        }
        writeText(stream, key.limit);
        writeText(stream, key.sorted);
        try {
            return MessageDigest.getInstance("SHA-256").digest(stream.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }

    // The same encoding as the cache-key digests of app.bridge2.AppCallbackAdapter (mode 23).
    private static void writeText(ByteArrayOutputStream stream, Object value) {
        if (value == null) {
            stream.write(0);
            return;
        }
        byte[] bytes = value.toString().getBytes(Charset.defaultCharset());
        stream.write(bytes, 0, bytes.length);
    }
}
