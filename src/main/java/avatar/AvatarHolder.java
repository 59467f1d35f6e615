package avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that loads the user's picture; isLoading is true while a load is running. */
public abstract class AvatarHolder extends ImageView {
    public boolean isLoading;
    /** The load in progress, or null. */
    public Object pendingLoad;

    protected AvatarHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the load in progress (it has succeeded or failed). */
    public static void finishLoading(AvatarHolder holder) {
        holder.pendingLoad = null;
        holder.isLoading = false;
    }
}
