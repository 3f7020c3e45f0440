/*
 * When the animation it listens to ends, this sets the host's palette progress to 1.0 and then
 * passes the host and view to the dispatcher's end handling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeOutEndListener extends AnimatorListenerAdapter {
    public final AnimationHost host;
    public final View view;

    public FadeOutEndListener(AnimationHost host, View view) {
        super();
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimationHost host = this.host;
        Palette palette = host.palette;
        // Progress is set before dispatching, so the dispatcher runs only after the palette holds
        // its final value.
        palette.setProgress(1.0F);
        AnimationDispatcher.dispatchEnd(host, this.view);
    }
}
