package app.ad;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Objects kept as serialized files of the app's files folder, by name. */
public final class SaveObjectHelper {
    private SaveObjectHelper() {
    }

    /** The object saved under the name if it is of the type, else null. */
    public static Object read(Context context, String name, Class<?> type) {
        File file = new File(context.getFilesDir(), name);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object value = in.readObject();
            return type.isInstance(value) ? value : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves the object under the name, in place of what was saved before (update or not). */
    public static boolean write(Context context, String name, Object value, boolean update) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)))) {
            out.writeObject(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean exists(File file) {
        return file.isFile();
    }

    public static boolean delete(Context context, String name) {
        return new File(context.getFilesDir(), name).delete();
    }
}
