// Stand-in for AndroidX Emoji2's default config (androidx.emoji2.text, shrunk to N1.m_2): what EmojiCompat
// is set up from for a context.
package N1;

import android.content.Context;

public final class m_2 {
    public final Context context;
    public final int kind;

    public m_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
