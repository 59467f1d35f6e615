package analyzer

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * One camera frame handed to the card analyzer, with the view-finder rect the card is looked for in.
 */
data class Frame(val image: Bitmap, val cropRect: Rect)
