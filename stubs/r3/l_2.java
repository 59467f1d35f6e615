// Stand-in for Jetpack Compose Material's Text (shrunk to r3.l_2.a; Compose is not served here): the text
// is shown by the composer, which keeps it in its texts.
package r3;

import Z.m_2;

public final class l_2 {
    private l_2() {
    }

    public static void a(String text, boolean softWrapSet, boolean overflowSet, Object modifier, long color,
                         long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap,
                         int maxLines, int minLines, Object style, m_2 composer, int changed, int defaults) {
        composer.texts.add(text);
    }
}
