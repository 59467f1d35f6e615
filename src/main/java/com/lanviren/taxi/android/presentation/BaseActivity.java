package com.lanviren.taxi.android.presentation;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;

import app.ui.screen.ViewHost;

import screen.DialogScreen;
import screen.Screen;
import screen.ScreenServices;

/**
 * An activity that shows one screen. The navigator attaches the screen while the activity is being
 * created; the screen's view is built the first time the activity starts (the subclass has set its
 * layout by then, so the view's bindings find their widgets), follows the activity's start and stop,
 * and is dropped with the activity. When the activity finishes for good, its screen is closed.
 * Launchers registered on it (d.p_2: app.imagepicker.ImagePicker's) get their results.
 */
public abstract class BaseActivity extends d.p_2 {

    /** The screen this activity shows, or null before the navigator attaches one. */
    public Screen screen;
    /** Between onStart and onStop. */
    public boolean visible;
    /** Between onResume and onPause. */
    public boolean inFront;
    /** The message bar at the bottom of the screen; it shows nothing until a message is given. */
    public final screens.MessageBar messageView = new screens.MessageBar(this);
    /** The image taken or picked for the screen's form, until the activity is in front to show it. */
    private storage.EncodedImage picked;

    /** Shows the screen in this activity; a screen already shown here is dropped first. */
    public void attach(Screen screen) {
        Screen previous = this.screen;
        if (previous == screen) {
            return;
        }
        if (previous != null) {
            if (previous.resumed) {
                previous.onPause();
            }
            if (previous.started) {
                previous.onStop();
            }
            previous.detach();
        }
        this.screen = screen;
        // Attached while the activity is on screen: build the view and start the screen right away.
        if (screen != null && visible && !screen.destroyed) {
            screen.attach(new ViewHost(this));
            screen.onStart();
            if (inFront) {
                screen.onResume();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        visible = true;
        Screen current = this.screen;
        if (current == null || current.destroyed) {
            return;
        }
        if (current.view == null) {
            current.attach(new ViewHost(this));
        }
        current.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        inFront = true;
        Screen current = this.screen;
        if (current != null && current.started && !current.resumed) {
            current.onResume();
        }
        showPicked();
    }

    @Override
    protected void onPause() {
        inFront = false;
        Screen current = this.screen;
        if (current != null && current.resumed) {
            current.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        visible = false;
        Screen current = this.screen;
        if (current != null && current.started) {
            current.onStop();
        }
        super.onStop();
    }

    /**
     * The camera's or the gallery's answer to the form's image request (navactions.CommandNavigation,
     * request 12): the image ends the session's pending request and goes to the form once this activity
     * is in front again (resuming shows the stored values first); no image cancels the request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Screen current = this.screen;
        if (requestCode != 12 || current == null || current.host == null || !current.host.pickRequest.isPending()) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        byte[] image = resultCode == RESULT_OK && data != null ? imageOf(data) : null;
        if (image == null) {
            current.host.pickRequest.cancel();
            return;
        }
        current.host.pickRequest.finish();
        picked = storage.EncodedImage.ofBytes(image);
        if (inFront) {
            showPicked();
        }
    }

    /** The driver's answer to a permission a screen asked for goes to its callbacks (ScreenServices). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ScreenServices.onPermissionsResult(requestCode, grantResults);
    }

    /** The picked image's bytes (its uri), or the camera's photo (its "data" extra); null when unreadable. */
    private byte[] imageOf(Intent data) {
        if (data.getData() != null) {
            try (java.io.InputStream in = getContentResolver().openInputStream(data.getData())) {
                return in == null ? null : in.readAllBytes();
            } catch (java.io.IOException | SecurityException e) {
                return null;
            }
        }
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(photo instanceof Bitmap)) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private void showPicked() {
        Screen current = this.screen;
        if (picked != null && current != null && current.resumed) {
            current.setImage(picked);
            picked = null;
        }
    }

    /** A dialog screen decides itself whether Back closes it; any other screen leaves Back to the activity. */
    @Override
    public void onBackPressed() {
        Screen current = this.screen;
        if (current instanceof DialogScreen) {
            // A dialog that closes finishes this activity with it.
            ((DialogScreen) current).onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        Screen current = this.screen;
        if (current != null) {
            current.detach();
            if (isFinishing()) {
                current.close();
            }
        }
        super.onDestroy();
    }

    /**
     * The fragments of this activity (the map fragments of the map screens). The app's activities
     * are platform activities, so this is the platform's fragment manager.
     */
    @SuppressWarnings("deprecation")
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
