// Stand-in for Jetpack Compose's MutableVector (androidx.compose.runtime.collection, renamed
// collection.MutableNodeList) as a stack of modifier nodes. Compose is not linked into this build.
package collection;

import java.util.Arrays;

import modifier.UrlCodec;

public final class MutableNodeList {
    private UrlCodec[] content;
    private int size;

    /** Starts empty, the array as its first storage. */
    public MutableNodeList(UrlCodec[] content) {
        this.content = content;
    }

    public void add(UrlCodec node) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = node;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public UrlCodec removeLast() {
        UrlCodec node = content[--size];
        content[size] = null;
        return node;
    }
}
