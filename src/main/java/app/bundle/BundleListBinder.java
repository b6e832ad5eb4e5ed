package app.bundle;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;

public final class BundleListBinder extends Binder {
    public static final int MAX_BUNDLE_BYTES;
    public final com.google.common.collect.ImmutableList<Bundle> bundles;

    static {
        // The reply size cap is the platform's suggested IPC size when the SDK level is at least 30,
        // and 65536 bytes otherwise.
        MAX_BUNDLE_BYTES = androidx.media3.common.util.Util.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    }

    public BundleListBinder(List<Bundle> list) {
        bundles = com.google.common.collect.ImmutableList.copyOf(list);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            if (reply == null) {
                return false;
            }
            // Writes bundles from the requested index until the reply reaches the size limit; a final 2 means more remain.
            int size = bundles.size();
            int status = 0;
            // The caller sends the index to resume from. Each bundle is preceded by 1. The size
            // check runs before each write, so one large bundle can push a reply past the cap. A
            // final 0 means the list is finished.
            int readInt = data.readInt();
            while (readInt < size && reply.dataSize() < MAX_BUNDLE_BYTES) {
                reply.writeInt(1);
                reply.writeBundle(bundles.get(readInt));
                readInt++;
            }
            if (readInt < size) {
                status = 2;
            }
            reply.writeInt(status);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
