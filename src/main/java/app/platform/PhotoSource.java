/*
 * Attachment backed by a content Uri. It can read the image into a base64 data URL and delete the
 * photo files behind it. Reading needs the Context given at construction. clear deletes and then
 * drops that Context, so toDataUrl throws after clear. Equality and hashing use only the Uri.
 */
package app.platform;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.attachments.Attachment;
import app.imagepicker.ImagePicker;
import app.imagepicker.PhotoFiles;
import app.logging.Logger;

public final class PhotoSource implements Attachment {
    public Context context;
    /**
     * Always true, so clear deletes whenever a Context is still held.
     */
    public final boolean cleanupEnabled = true;
    public final Uri uri;

    public PhotoSource(Context context2, Uri uri2) {
        Logger.forClass(PhotoSource.class);
        this.context = context2;
        this.uri = uri2;
    }

    @Override
    public final void clear() {
        Context context2;
        if (this.cleanupEnabled && (context2 = this.context) != null) {
            Logger logger = app.imagepicker.ImageHelper.logger;
            // Calls PhotoFiles.delete twice for the same Uri: once with the photos prefix and once
            // with the cache directory path.
            PhotoFiles.delete(context2, this.uri, "fileprovider/photos/TMP_PHOTO_");
            PhotoFiles.delete(context2, this.uri, context2.getCacheDir().getPath());
        }
        // Dropping the Context makes a second clear skip deletion entirely.
        this.context = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PhotoSource) {
            // Two instances with the same Uri are equal even when their Contexts differ, which
            // keeps equals consistent with hashCode.
            return this.uri.equals(((PhotoSource) obj).uri);
        }
        return super.equals(obj);
    }

    @Override
    public final String toDataUrl() throws IOException {
        InputStream inputStream;
        Context context2 = this.context;
        if (context2 != null) {
            inputStream = context2.getContentResolver().openInputStream(this.uri);
            String str;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Copies in 1024-byte chunks until read returns -1. A 3000-byte image takes reads
                // of 1024, 1024 and 952 bytes.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read != -1) {
                        byteArrayOutputStream.write(bArr, 0, read);
                    } else {
                        // Flag 0 is Base64.DEFAULT. The data URL prefix is always image/png.
                        str = "data:image/png;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                        break;
                    }
                }
            } catch (Throwable th) {
                // On failure the stream is closed, and any error from close is attached as
                // suppressed, so the original throwable is the one that propagates.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            inputStream.close();
            return str;
        } else {
            throw new RuntimeException("getData is context-dependent method, but context is null");
        }
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }
}
