package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.dormemex.tapcopy.R;

/** Stand-in for androidx.lifecycle's ViewTreeViewModelStoreOwner (not served). */
public final class ViewModelStoreOwnerTree {
    private ViewModelStoreOwnerTree() {
    }

    public static ViewModelStoreOwner get(View view) {
        // The cast throws on a non-owner tag, whereas androidx skips it.
        return (ViewModelStoreOwner) LifecycleOwnerTree.find(view, R.id.view_tree_view_model_store_owner);
    }
}
