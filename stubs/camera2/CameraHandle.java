// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): an open camera: its info and the observable of its state.
package camera2;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;

public final class CameraHandle {
    public static final class Info {
        public final CameraCharacteristics characteristics;

        public Info(CameraCharacteristics characteristics) {
            this.characteristics = characteristics;
        }
    }

    /** The camera state and its observers (observer -> ObserverEntry); lock observers to change them. */
    public static final class StateObservable {
        public final HashMap<Object, Object> observers = new HashMap<>();
        public volatile Object state;
    }

    public final Info info;
    public final StateObservable stateObservable = new StateObservable();

    public CameraHandle(Info info) {
        this.info = info;
    }
}
