/*
 * Plays an alert ringtone and a repeating vibration for booking events, with at most one event
 * active at a time. getInstance returns one shared instance. play switches to a new event by first
 * stopping the current one, and stop ends both the sound and the vibration. currentSoundType is
 * the state shared by the two.
 */
package app.platform;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import app.logging.Logger;
import app.wiring.SessionEvent;

import com.lanviren.taxi.driver.DriverApp;

import java.util.HashMap;

public final class SoundManager {
    /**
     * Android vibration pattern of alternating wait and vibrate durations in milliseconds,
     * starting with a 0 ms wait. play repeats it from index 0 until stop cancels it.
     */
    public static final long[] vibrationPattern = new long[]{0, 100, 300, 200, 300, 300, 300, 400};
    public static volatile SoundManager instance = null;
    public SessionEvent currentSoundType;
    public final Logger log = Logger.forClass(SoundManager.class);
    public final HashMap ringtones = new HashMap();
    public final Vibrator vibrator;

    /**
     * Double-checked locking on the volatile field creates a single instance; the DriverApp passed
     * to later calls is ignored.
     */
    public static SoundManager getInstance(DriverApp driverApp) {
        if (instance == null) {
            synchronized (SoundManager.class) {
                if (instance == null) {
                    instance = new SoundManager(driverApp);
                }
            }
        }
        return instance;
    }

    public final void play(SessionEvent event) {
        // Repeating the current event does nothing, so an alert that is already playing is not
        // restarted. event must not be null, because equals is called on it.
        if (!event.equals(this.currentSoundType)) {
            stop();
            this.currentSoundType = event;
            Ringtone ringtone = (Ringtone) this.ringtones.get(event);
            if (ringtone != null) {
                try {
                    ringtone.play();
                } catch (Throwable th) {
                    this.log.error("AndroidSoundManager.play() error.", th);
                }
            } else {
                this.log.warn("AndroidSoundManager.play(): ringtone is null, soundType = " + event);
            }
            // Vibration starts even when the event has no ringtone or playing it failed.
            this.vibrator.vibrate(vibrationPattern, 0);
        }
    }

    public final void stop() {
        SessionEvent event = this.currentSoundType;
        if (event != null) {
            Ringtone ringtone = (Ringtone) this.ringtones.get(event);
            if (ringtone != null) {
                ringtone.stop();
            } else {
                Logger logger = this.log;
                logger.warn("AndroidSoundManager.stop(): ringtone is null, soundType = " + this.currentSoundType);
            }
            this.currentSoundType = null;
            this.vibrator.cancel();
        }
    }

    /**
     * Ringtones exist only for INSTANT_BOOKING and PRE_BOOKING, read from the app's raw resources.
     * Any other event logs a warning and only vibrates.
     */
    public SoundManager(DriverApp driverApp) {
        String packageName = driverApp.getPackageName();
        this.ringtones.put(SessionEvent.INSTANT_BOOKING, RingtoneManager.getRingtone(driverApp, Uri.parse("android.resource://" + packageName + "/raw/asap_booking_long")));
        this.ringtones.put(SessionEvent.PRE_BOOKING, RingtoneManager.getRingtone(driverApp, Uri.parse("android.resource://" + packageName + "/raw/pre_booking_long")));
        this.vibrator = (Vibrator) driverApp.getSystemService("vibrator");
    }
}
