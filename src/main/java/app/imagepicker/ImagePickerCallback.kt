/*
 * Receives the results of the four launchers that ImagePicker registers and routes each one by
 * handler: 0 is the camera, 1 and 2 are picked URIs, and any other value is the crop result. The
 * first three lead to startCrop on the owner, and the last hands a PhotoSource to the owner's
 * consumer.
 */
package app.imagepicker

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

import n3.w_2

import app.platform.PhotoSource

class ImagePickerCallback(
    val owner: ImagePicker,
    val handler: Int
) : f.b_2<Any?> {
    override fun g(result: Any?) {
        val instance = this.owner
        when (this.handler) {
            0 -> {
                val ok = result as Boolean
                // A false result does nothing. A true one relies on the path that createImageFile
                // saved before the camera was launched.
                if (ok) {
                    val activity: Context = instance.activity
                    val getPhotoPath = (activity.getSharedPreferences(
                        "IMAGE_HELPER_PREFERENCES_NAME", 0
                    ).getString("IMAGE_HELPER_PHOTO_PATH_KEY", null as String?))
                    if (getPhotoPath != null) {
                        // The authority is the package name plus .fileprovider, and it must match
                        // a declared FileProvider for getUriForFile to succeed.
                        val authority = activity.packageName + ".fileprovider"
                        val photoUri =
                            FileProvider.getUriForFile(activity, authority, java.io.File(getPhotoPath))
                        instance.startCrop(photoUri)
                    } else {
                        val exception = NullPointerException()
                        instance.logger.error("Received on camera result when photo path is null", exception)
                    }
                }
            }
            // A null URI is ignored by startCrop.
            1 -> instance.startCrop(result as Uri?)
            2 -> instance.startCrop(result as Uri?)
            else -> {
                val croppedResult = result as w_2
                val exception = croppedResult.c
                if (exception == null) {
                    val context: Context = instance.activity
                    val resultUri = croppedResult.a
                    ImageFiles.cleanUp(context, resultUri, "fileprovider/photos/TMP_PHOTO_")
                    ImageFiles.cleanUp(context, resultUri, context.cacheDir.path)
                    val photoSource = PhotoSource(
                        context.applicationContext,
                        croppedResult.b
                    )
                    instance.consumer.accept(photoSource)
                } else if (exception !is n3.l_2) {
                    instance.logger.error("Error on crop image", exception)
                }
            }
        }
    }
}
