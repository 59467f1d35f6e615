// Stand-in for the in-app messaging library's event-name parser (Firebase In-App Messaging, served
// only from Google's Maven repository): a name "left:right" (e.g. "fiam:campaign_42") split at its
// first colon; key is the left part. A name without a colon has no right part.
package parsing;

public final class ParsedEntry {
    public final String key;
    public final String left;
    public final String right;

    public ParsedEntry(String name) {
        if (name == null) {
            throw new IllegalArgumentException("No name to parse");
        }
        int colon = name.indexOf(':');
        String l = colon < 0 ? name.trim() : name.substring(0, colon).trim();
        String r = colon < 0 ? null : name.substring(colon + 1).trim();
        this.left = l.isEmpty() ? null : l;
        this.right = r == null || r.isEmpty() ? null : r;
        this.key = this.left;
    }

    @Override
    public String toString() {
        return left + ":" + right;
    }
}
