package app.suppliers;

import app.cipher.CipherKind;

import java.util.function.Supplier;

/**
 * Computes a cached value once (app.util.Utils.lazyInit stores it back). Kind 6: the cipher suites by IANA
 * id (app.cipher.CipherKind.cipherMap). The cache-key digests are app.factory2.ObjectFactory's.
 */
public final class IndexedSupplier implements Supplier {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 6:
                return CipherKind.byValue();
            default:
                throw new IllegalStateException("No supplier of kind " + kind);
        }
    }
}
