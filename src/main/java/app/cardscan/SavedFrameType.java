/*
 * Immutable value pairing two flags, with equality, hash and string form all based on both.
 */
package app.cardscan;

public final class SavedFrameType {
    public final boolean hasCard;
    public final boolean hasOcr;

    public SavedFrameType(boolean hasCard, boolean hasOcr) {
        this.hasCard = hasCard;
        this.hasOcr = hasOcr;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SavedFrameType)) {
            return false;
        }
        SavedFrameType savedFrameType = (SavedFrameType) o;
        boolean otherHasCard = savedFrameType.hasCard;
        boolean ownHasCard = this.hasCard;
        if (ownHasCard != otherHasCard) {
            return false;
        } else if (this.hasOcr == savedFrameType.hasOcr) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Yields 31*cardBit + ocrBit: true/true gives 32, true/false 31, false/true 1 and
        // false/false 0, so the four states never collide.
        int ocrBit = 1;
        int cardBit = this.hasCard ? 1 : 0;
        int cardHash = cardBit * 31;
        boolean ocr = this.hasOcr;
        // ocrBit starts at 1 and is reset to 0 only when hasOcr is false.
        if (!ocr) {
            ocrBit = ocr ? 1 : 0;
        }
        return cardHash + ocrBit;
    }

    public final String toString() {
        return "SavedFrameType(hasCard=" + this.hasCard + ", hasOcr=" + this.hasOcr + ")";
    }

}
