package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;

import com.dormemex.tapcopy.R;

/**
 * Stand-in for androidx.lifecycle's ViewTreeLifecycleOwner (Android-only, not served): the
 * lifecycle owner tagged on the view or its nearest tagged ancestor.
 */
public final class LifecycleOwnerTree {
    private LifecycleOwnerTree() {
    }

    public static LifecycleOwner get(View view) {
        return (LifecycleOwner) find(view, R.id.view_tree_lifecycle_owner);
    }

    /** The tag under id on the view or its nearest ancestor that has one, else null. */
    static Object find(View view, int id) {
        while (view != null) {
            Object owner = view.getTag(id);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
