// Stand-in for the image cropper's screen (com.canhub.cropper.CropImageActivity, from the Android Image
// Cropper library, served only as an AAR with its own resources): o() closes it without a result.
package com.canhub.cropper;

import android.app.Activity;

public class CropImageActivity extends Activity {
    /** setResultCancel: the crop is given up; the screen closes with RESULT_CANCELED. */
    public void o() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
