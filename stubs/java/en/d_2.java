// Stand-in for the record store that the SmartCross push SDK keeps its messages in (a Sugar-ORM
// style SugarRecord, under the short name the app's code calls: en.d_2). Records live in memory
// for the process: save() stores one, delete() drops it, find() matches "COLUMN = ?" on a field
// (PUB_ID is the field pubId), listAll() gives all of a class.
package en;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class d_2 {
    private static final List<d_2> records = new ArrayList<>();

    public void save() {
        synchronized (records) {
            if (!records.contains(this)) {
                records.add(this);
            }
        }
    }

    public boolean delete() {
        synchronized (records) {
            return records.remove(this);
        }
    }

    public static <T> List<T> listAll(Class<T> type) {
        List<T> found = new ArrayList<>();
        synchronized (records) {
            for (d_2 record : records) {
                if (type.isInstance(record)) {
                    found.add(type.cast(record));
                }
            }
        }
        return found;
    }

    /** Records of the class whose column (PUB_ID names the field pubId) equals the argument. */
    public static <T> List<T> find(Class<T> type, String whereClause, String... whereArgs) {
        String column = whereClause.split("=")[0].trim();
        String fieldName = toFieldName(column);
        List<T> found = new ArrayList<>();
        for (T record : listAll(type)) {
            try {
                Field field = type.getField(fieldName);
                if (String.valueOf(field.get(record)).equals(whereArgs[0])) {
                    found.add(record);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no column " + column + " in " + type.getSimpleName(), e);
            }
        }
        return found;
    }

    private static String toFieldName(String column) {
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char c : column.toLowerCase().toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }
}
