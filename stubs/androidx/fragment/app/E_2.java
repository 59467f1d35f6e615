// Stand-in for AndroidX's ActivityResultContracts (merged by the shrinker into
// androidx.fragment.app.E_2, one class with a kind): builds the intent of a launch and reads its
// result. Kinds: 2 GetContent (a mime type -> the picked Uri), 3 OpenDocument (mime types -> the
// picked Uri), 8 TakePicture (the output Uri -> whether a photo was saved), 10 the image cropper's
// CropImageContract (n3.t_2 -> n3.w_2; here the platform's crop action).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public final class E_2 {
    public final int kind;

    public E_2(int kind) {
        this.kind = kind;
    }

    /** The intent that starts the launch for the input. */
    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 2:
                return new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(input != null ? (String) input : "image/*");
            case 3: {
                String[] types = input != null ? (String[]) input : new String[] {"image/*"};
                return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, types)
                    .setType("*/*");
            }
            case 8:
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            case 10: {
                n3.t_2 request = (n3.t_2) input;
                Intent intent = new Intent("com.android.camera.action.CROP")
                    .setDataAndType(request.a, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra("crop", "true")
                    .putExtra("circleCrop", request.b.c == n3.x_2.OVAL ? "true" : null);
                if (request.b.G0 > 0 && request.b.H0 > 0) {
                    intent.putExtra("outputX", request.b.G0).putExtra("outputY", request.b.H0);
                }
                if (request.b.D0 != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, request.b.D0);
                }
                pendingCrop = request;
                return intent;
            }
            default:
                throw new IllegalStateException("E_2 kind " + kind + " launches nothing");
        }
    }

    /** The crop request last launched (kind 10), to name the original image and the output in the result. */
    private n3.t_2 pendingCrop;

    /** The launch's result from the result code and data of the launched activity. */
    public Object parseResult(int resultCode, Intent data) {
        boolean ok = resultCode == Activity.RESULT_OK;
        switch (kind) {
            case 2:
            case 3:
                return ok && data != null ? data.getData() : null;
            case 8:
                return ok;
            case 10: {
                n3.t_2 request = pendingCrop;
                pendingCrop = null;
                Uri original = request != null ? request.a : null;
                if (!ok) {
                    return new n3.w_2(original, null, new n3.l_2());
                }
                Uri cropped = request != null && request.b.D0 != null ? request.b.D0 : data != null ? data.getData() : null;
                return cropped != null
                    ? new n3.w_2(original, cropped, null)
                    : new n3.w_2(original, null, new IllegalStateException("crop: no output image"));
            }
            default:
                throw new IllegalStateException("E_2 kind " + kind + " has no result");
        }
    }
}
