/*
 * A Binder proxy whose one operation sends a string array to the object in remote, as transaction
 * code 1 tagged with the interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements RemoteCallback {
    /**
     * Must be set before sendStringArray, which calls transact on it.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendStringArray(String[] array) throws RemoteException {
        Parcel parcel = Parcel.obtain();

        try {
            String className = RemoteCallback.DESCRIPTOR;

            // The token goes first so the receiver can check the descriptor before it reads the
            // array.
            parcel.writeInterfaceToken(className);
            parcel.writeStringArray(array);

            IBinder remote = this.remote;
            int callCode = 1;
            Parcel reply = null;
            // One-way call, no reply is expected.
            int flags = 1;

            remote.transact(callCode, parcel, reply, flags);
        } finally {
            // The parcel goes back to the pool even when transact throws RemoteException.
            parcel.recycle();
        }
    }
}
