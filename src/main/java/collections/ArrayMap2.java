package collections;

import java.util.HashMap;

/** The map the themes keep their looked-up values in. */
public class ArrayMap2<K, V> extends HashMap<K, V> {
}
