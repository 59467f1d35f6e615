package navactions;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import command.Command;

import java.util.function.Consumer;

import presenter.PickMode;

/**
 * A navigation a command asks for: kind 12 obtains a form's image (profile, vehicle) from the command's source, the
 * camera or the gallery; the activity's result (request code 12) brings the image.
 */
public final class CommandNavigation implements Consumer<Activity> {
    public final Command command;
    public final int kind;

    public CommandNavigation(Command command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public void accept(Activity activity) {
        switch (kind) {
            case 12: {
                Intent intent = command.payload == PickMode.CAMERA
                        ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                activity.startActivityForResult(intent, 12);
                return;
            }
            default:
                throw new IllegalStateException("CommandNavigation has no kind " + kind);
        }
    }
}
