package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Vibrator;

import app.wiring.SessionEvent;
import com.lanviren.taxi.driver.DriverApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVibrator;

/** A5.19: the offer alert vibrates in a loop while it plays, and stop ends it. */
@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
    @Test
    public void playLoopsTheVibrationUntilStop() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        SoundManager sound = SoundManager.getInstance(app);
        assertSame(sound, SoundManager.getInstance(app));
        ShadowVibrator vibrator = Shadows.shadowOf((Vibrator) app.getSystemService("vibrator"));

        sound.play(SessionEvent.INSTANT_BOOKING);
        assertEquals(SessionEvent.INSTANT_BOOKING, sound.currentSoundType);
        assertTrue(vibrator.isVibrating());
        assertEquals(0, vibrator.getRepeat());

        sound.stop();
        assertNull(sound.currentSoundType);
        assertFalse(vibrator.isVibrating());
    }
}
