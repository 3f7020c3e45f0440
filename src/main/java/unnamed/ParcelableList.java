/*
 * A parcelable pair of an int type and a list. Both are written as numbered fields inside one
 * object header, which the shared creator reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableList extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelCreator((byte) 14);
    public final int type;
    public List items;

    public ParcelableList(int i, List list) {
        this.type = i;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned token marks where the header starts; endObject uses it to fill in the
        // object's length.
        int token = ParcelWriter.beginObject(parcel, 20293);
        // Field 1 gets a 4-byte header before the raw int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        // Field 2 holds the list, written by the helper.
        ParcelWriter.writeList(parcel, 2, this.items);
        ParcelWriter.endObject(parcel, token);
    }
}
