/*
 * Implements several unrelated callback interfaces in one class with no fields, so the four static
 * instances behave the same and the caller's choice of method decides what happens. The cursor
 * function joins the first-column blob of every row into one byte array. The version extractor
 * passes the installer package name through FirebaseCommonRegistrar.b. The consumer forwards
 * onEvent, the extractor factories return one new ContainerExtractor, and the task continuation
 * returns -1.
 */
package app.bundle;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.PlaybackException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.Map;

import containers.ContainerExtractor;
import events.EventStore;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryCompat;
import mediautil.Consumer;
import platforminfo.LibraryVersionComponent;
import playback.PlaybackSession;
import tasks.TaskDefaults;
import transport.LogTag;

public final class BlobCollector implements Bundleable.Creator, Consumer, ExtractorsFactory, EventStore.Function, LibraryVersionComponent.VersionExtractor, Continuation {
    /**
     * These instances hold no state, so any one of them answers every interface method exactly as
     * the others do.
     */
    public static final BlobCollector INSTALLER_EXTRACTOR = new BlobCollector();
    public static final BlobCollector BLOB_CONCATENATOR = new BlobCollector();
    public static final BlobCollector EXTRACTORS_FACTORY = new BlobCollector();
    public static final BlobCollector PLAYBACK_EXCEPTION_CREATOR = new BlobCollector();

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return new PlaybackException(bundle);
    }

    public final Extractor[] createExtractors() {
        return new Extractor[]{new ContainerExtractor()};
    }

    @Override
    public final Object apply(Object obj) {
        // Works in two passes. The first reads column 0 of each remaining row, keeping the blob
        // and adding its length, so the output array is sized once; the second copies the blobs in
        // row order. For example, rows of 3, 0 and 5 bytes give an 8-byte array. Reading starts at
        // the cursor's current position and ends past the last row, and an empty cursor yields a
        // zero-length array.
        Cursor cursor = (Cursor) obj;
        LogTag tag = EventStore.TAG;
        ArrayList blobs = new ArrayList<>();
        int totalLength = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            blobs.add(blob);
            totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < blobs.size(); index++) {
            byte[] chunk = (byte[]) blobs.get(index);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When the package manager reports no installer, the empty string is returned instead of
        // null.
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.b(installerPackageName);
        }
        return "";
    }

    @Override
    public final void accept(Object obj) {
        ((PlaybackSession.Listener) obj).onEvent();
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int init = ExtractorsFactoryCompat.INIT;
        return createExtractors();
    }

    @Override
    public final Object then(Task task) {
        Object defaultValue = TaskDefaults.DEFAULT;
        // The task's result is not examined; the continuation yields the boxed value -1 whatever
        // the task holds.
        return -1;
    }
}
