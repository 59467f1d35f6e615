/*
 * Takes an image from the camera, gallery or document chooser and sends it through a crop screen
 * before passing the result on. Four result launchers are registered at construction, each tied to
 * an ImagePickerCallback whose handler number decides how its result is treated. The camera,
 * gallery and document results all end in startCrop. createImageFile stores the new file's path in
 * shared preferences, where the camera callback reads it back later.
 */
package app.imagepicker

import android.content.Context
import android.net.Uri

import androidx.fragment.app.E_2

import consumers.ResultConsumer

import java.io.File
import java.io.IOException

import app.logging.Logger

import n3.t_2
import n3.u_2
import n3.x_2

class ImagePicker(
    val activity: d.p_2,
    val shape: ImageShape,
    val cropWidth: Int,
    val cropHeight: Int,
    val consumer: ResultConsumer
) {
    val logger: Logger = Logger.create(ImagePicker::class.java)

    /**
     * Registering in field initialisers keeps these calls inside construction, since AndroidX
     * requires launchers to be registered before the activity reaches STARTED.
     */
    val cameraLauncher = activity.registerForActivityResult(
        E_2(8), ImagePickerCallback(owner = this, handler = 0)
    )

    val galleryLauncher = activity.registerForActivityResult(
        E_2(2), ImagePickerCallback(owner = this, handler = 1)
    )

    val documentLauncher = activity.registerForActivityResult(
        E_2(3), ImagePickerCallback(owner = this, handler = 2)
    )
    
    val cropLauncher = activity.registerForActivityResult(
        E_2(10), ImagePickerCallback(owner = this, handler = 3)
    )

    fun createImageFile(): java.io.File? {
        var file: java.io.File? = null
        val activityContext: Context = this.activity

        val createFile: () -> java.io.File? = {
            try {
                File.createTempFile(
                    "TMP_PHOTO_" + System.currentTimeMillis(),
                    ".jpg",
                    activityContext.cacheDir
                )
            } catch (exception: IOException) {
                ImageHelper.logger.error("Error occurred while creating the File", exception)
                null
            }
        }

        file = createFile()
        val newFile = file
        // Each successful call overwrites the stored path, so only the most recent file, including
        // one made for crop output, can be read back.
        if (newFile != null) {
            activityContext.getSharedPreferences("IMAGE_HELPER_PREFERENCES_NAME", 0).edit()
                .putString("IMAGE_HELPER_PHOTO_PATH_KEY", newFile.absolutePath).apply()
        }
        return newFile
    }

    fun startCrop(photoUri: Uri?) {
        if (photoUri != null) {
            val cropOptions: u_2 = u_2()
            cropOptions.b1 = -16777216
            cropOptions.f0 = 8
            cropOptions.N0 = false
            if (this.shape === ImageShape.CIRCLE) {
                cropOptions.c = x_2.OVAL
                cropOptions.h0 = true
            }
            // Resizing applies only when both sizes are positive; otherwise the crop keeps its
            // default size.
            if (this.cropWidth > 0 && this.cropHeight > 0) {
                cropOptions.G0 = this.cropWidth
                cropOptions.H0 = this.cropHeight
                cropOptions.I0 = n3.E_2.RESIZE_INSIDE
            }
            val outputFile: java.io.File? = this.createImageFile()
            // If no file could be created, no output URI is set on the crop options.
            if (outputFile != null) {
                cropOptions.D0 = Uri.fromFile(outputFile)
            }
            val cropRequest = t_2(photoUri, cropOptions)
            cropLauncher.a(cropRequest)
        }
    }
}
