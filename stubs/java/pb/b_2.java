// Stand-in for the transport runtime's synchronization guard (Firebase datatransport, not served
// here), under the short name the merged callbacks use: a_2 is a critical section, the work run
// while the guard is held.
package pb;

public interface b_2 {
    interface a_2<T> {
        T execute();
    }
}
