package app.ui.util;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public final class FileUtils {
    public static final String TAG;

    static {
        ArrayList listeners = ErrorReporter.listeners;
        TAG = "FileUtils";
    }

    /**
     * Close failures are logged without notifying error listeners; the closeable must not be null.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            ErrorReporter.reportError("Error", TAG, e, false);
        }
    }

    /**
     * Null entries are skipped; any IOException is printed, not thrown.
     */
    public static void closeAll(Closeable... closeables) {
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file is missing, not a regular file, or opening or reading throws an
     * Exception; Errors are rethrown after closing.
     */
    @Nullable
    public static <T> T readObject(File file) {
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        ObjectInputStream objectInputStream;
        FileInputStream fileInputStream;
        ObjectInputStream streamToClose = null;
        try {
            FileInputStream openedFileStream = new FileInputStream(file);
            try {
                objectInputStream = new ObjectInputStream(openedFileStream);
                try {
                    T readObject = (T) objectInputStream.readObject();
                    // The object stream is closed before the file stream it wraps.
                    closeAll(objectInputStream, openedFileStream);
                    return readObject;
                } catch (Exception e) {
                    closeAll(objectInputStream, openedFileStream);
                    return null;
                } catch (Throwable t) {
                    streamToClose = objectInputStream;
                    fileInputStream = openedFileStream;
                    closeAll(streamToClose, fileInputStream);
                    throw t;
                }
            } catch (Exception e) {
                objectInputStream = null;
                fileInputStream = openedFileStream;
                closeAll(objectInputStream, fileInputStream);
                return null;
            } catch (Throwable t) {
                fileInputStream = openedFileStream;
                closeAll(streamToClose, fileInputStream);
                throw t;
            }
        } catch (Exception e) {
            objectInputStream = null;
            fileInputStream = null;
            closeAll(objectInputStream, fileInputStream);
            return null;
        } catch (Throwable t) {
            fileInputStream = null;
            closeAll(streamToClose, fileInputStream);
            throw t;
        }
    }

    /**
     * False for null; an existing directory counts as success, otherwise mkdirs decides, which
     * fails if a plain file holds the path.
     */
    public static boolean ensureDir(File file) {
        if (file != null) {
            return (file.exists() && file.isDirectory()) || file.mkdirs();
        } else {
            return false;
        }
    }
}
