package unnamed;

import android.view.View;

import com.dormemex.tapcopy.R;

/** Stand-in for androidx.savedstate's ViewTreeSavedStateRegistryOwner (not served). */
public final class SavedStateOwnerTree {
    private SavedStateOwnerTree() {
    }

    public static Object get(View view) {
        return LifecycleOwnerTree.find(view, R.id.view_tree_saved_state_registry_owner);
    }
}
