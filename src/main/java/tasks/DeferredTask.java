package tasks;

import camera.PreviewSurfaceRequest;
import camera.SurfaceRequestHandler;
import camerabase.FrameListener;
import camerabase.FrameReader;
import camerabase.Targets;

/**
 * A call run later on an executor. Kind 8 tells a frame listener (arg) that the owner's target, a
 * frame reader, has a frame; kind 23 hands a surface request (arg) to the owner.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DeferredTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((FrameListener) arg).dispatchCompletion((FrameReader) Targets.of(owner));
                break;
            case 23:
                ((SurfaceRequestHandler) owner).onSurfaceRequested((PreviewSurfaceRequest) arg);
                break;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
