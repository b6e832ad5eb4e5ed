/*
 * Same pool, but release and acquire each run under one private lock, so calls from different
 * threads run one at a time.
 */
package app.pool

class SynchronizedPool<T : Any?>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    private val lock = Any()
    
    override fun release(instance: T & Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
    
    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
