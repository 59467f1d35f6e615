package images;

/** A profile or vehicle photo the edit form shows: its bytes (storage.EncodedImage, as stored, picked or taken). */
public abstract class ProfileImage implements media.ImageRef, actions.ActionListener {

    /** Shows the photo's bytes in the view (the vehicle form's photo editor); none left clears it. */
    @Override
    public void showIn(android.widget.ImageView view) {
        byte[] bytes = bytes();
        if (bytes == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }
}
