/* Stand-in for Firebase common's event publisher (not served); DataCollectionState only keeps it. */
package storage;

public interface StateStore {
}
