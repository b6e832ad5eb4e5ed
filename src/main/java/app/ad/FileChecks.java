package app.ad;

import android.content.Context;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files of the app: its folders, checks and small text files. A named text (read/write/remove) is
 * a file of that name in the app's files folder.
 */
public final class FileChecks {
    private FileChecks() {
    }

    /** A folder in the app's files folder, made when missing. */
    public static File getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        ensureDirectory(dir);
        return dir;
    }

    /** A folder in the app's cache folder, made when missing. */
    public static File cacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        ensureDirectory(dir);
        return dir;
    }

    /** Makes the folder, with its parents, when missing. */
    public static void ensureDirectory(File dir) {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    public static void ensureParentDirectory(File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            ensureDirectory(parent);
        }
    }

    /** Makes the file, empty, with its folders, when missing. */
    public static void ensureFile(File file) throws IOException {
        ensureParentDirectory(file);
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    /** Makes way for a new file: the folder exists and no old file stands there. */
    public static void prepareFile(File file) {
        ensureParentDirectory(file);
        if (file.exists()) {
            file.delete();
        }
    }

    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static boolean isValidDirectory(File dir) {
        return dir != null && dir.isDirectory();
    }

    public static boolean isValid(String path) {
        return !TextUtils.isEmpty(path) && isValidFile(new File(path));
    }

    /** Copies the bytes of from into to, replacing what to held. */
    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static String readText(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The named text, or null when there is none; only String is read. */
    public static Object read(Context context, String name, Class<?> type) {
        File file = new File(context.getFilesDir(), name);
        return type == String.class && file.isFile() ? readText(file) : null;
    }

    public static String readString(Context context, String name) {
        return (String) read(context, name, String.class);
    }

    public static boolean write(Context context, String name, String text, boolean append) {
        File file = new File(context.getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeString(Context context, String name, String text) {
        return write(context, name, text, false);
    }

    public static boolean remove(Context context, String name) {
        return new File(context.getFilesDir(), name).delete();
    }
}
