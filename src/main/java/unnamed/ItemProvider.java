/*
 * Contract for a source that supplies a list of items and builds a helper object from an Android
 * Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public abstract interface ItemProvider {
    public abstract List getItems();

    public abstract Object createHelper(Context context);
}
