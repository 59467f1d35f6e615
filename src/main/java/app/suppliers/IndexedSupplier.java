package app.suppliers;

import app.cipher.CipherKind;
import app.encoding.EncodedBlock;
import app.factory3.ListKey;
import app.factory3.MessageList;
import app.orders.ValueMapper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.function.Supplier;

/**
 * Computes a cached value of source once (app.util.Memo stores it back). Kind 6: the cipher suites
 * by IANA id (app.cipher.CipherKind.cipherMap; it takes no source). Kind 27: the SHA-256 digest
 * of an EncodedBlock (its parts joined, then its label's text; an absent one adds a single zero
 * byte). Kind 29: the SHA-256 digest of a MessageList, each item adding its own hash bytes (a
 * ListKey's hash, another item's text) and a null item one zero byte.
 */
public final class IndexedSupplier implements Supplier {
    public final Object source;
    public final int kind;

    public IndexedSupplier(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public IndexedSupplier(int kind) {
        this(null, kind);
    }

    @Override
    public Object get() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        switch (kind) {
            case 6:
                return CipherKind.byValue();
            case 27: {
                EncodedBlock block = (EncodedBlock) source;
                // Parts before the label; swapping them changes the digest.
                write(stream, block.parts == null ? null : (byte[]) new ValueMapper(11).apply(block.parts));
                write(stream, block.label == null ? null : block.label.toString().getBytes(Charset.defaultCharset()));
                return sha256(stream.toByteArray());
            }
            case 29: {
                MessageList list = (MessageList) source;
                for (Object item : list.items) {
                    byte[] bytes = null;
                    if (item instanceof ListKey && ((ListKey) item).hash != null) {
                        bytes = ((ListKey) item).hash;
                    } else if (item != null) {
                        bytes = item.toString().getBytes(Charset.defaultCharset());
                    }
                    write(stream, bytes);
                }
                return sha256(stream.toByteArray());
            }
            default:
                throw new IllegalStateException("No supplier of kind " + kind);
        }
    }

    private static void write(ByteArrayOutputStream stream, byte[] bytes) {
        if (bytes != null) {
            stream.write(bytes, 0, bytes.length);
        } else {
            stream.write(0);
        }
    }

    private static byte[] sha256(byte[] input) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
