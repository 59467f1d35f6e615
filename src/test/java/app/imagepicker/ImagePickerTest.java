package app.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import app.platform.PhotoSource;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A9.14: a gallery pick goes to an oval crop into a TMP_PHOTO_ file; the photo is a data URL and its temp file is deleted. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    @Test
    public void galleryPickIsCroppedIntoATemporaryPhoto() throws Exception {
        d.p_2 activity = Robolectric.buildActivity(d.p_2.class).create().get();
        List<Object> photos = new ArrayList<>();
        ImagePicker picker = new ImagePicker(activity, ImageShape.CIRCLE, 0, 0, photos::add);
        ShadowActivity shadow = shadowOf(activity);

        picker.getGalleryLauncher().a("image/*");
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/7")));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("content://media/external/images/7", crop.getDataString());
        assertEquals("true", crop.getStringExtra("circleCrop"));
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photoFile = new File(output.getPath());
        assertTrue(photoFile.getName().startsWith("TMP_PHOTO_") && photoFile.exists());

        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        PhotoSource photo = (PhotoSource) photos.get(0);
        assertEquals(output, photo.uri);
        assertTrue(photo.toDataUrl().startsWith("data:image/png;base64,"));
        photo.clear();
        assertFalse(photoFile.exists());
    }
}
