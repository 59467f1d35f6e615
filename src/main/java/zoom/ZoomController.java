package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Pinch zoom of an image: matrix holds the image's scale and translation, applyMatrix shows it, and
 * callers stop zooming in once currentScale reaches maxScale.
 */
public final class ZoomController {
    public final ImageView view;
    public final float maxScale;
    public final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public ZoomController(ImageView view, float maxScale) {
        this.view = view;
        this.maxScale = maxScale;
        view.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The horizontal scale of the matrix (the scale is kept uniform). */
    public float currentScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        view.setImageMatrix(matrix);
    }
}
