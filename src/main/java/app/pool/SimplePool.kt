/*
 * Fixed-capacity stack of reusable objects with no synchronization. release pushes onto the top,
 * and acquire pops the most recently released object.
 */
package app.pool

open class SimplePool<T : Any?>(maxPoolSize: Int) : Pool<T> {
    private val pool: Array<Any?>
    
    private var size = 0
    
    init {
        // A capacity of zero or less fails at construction.
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls<Any>(maxPoolSize)
    }
    
    override fun release(instance: T & Any): Boolean {
        var contained = false
        for (i in 0 until size) {
            if (pool[i] === instance) {
                contained = true
                break
            }
        }
        // Releasing the same instance twice throws IllegalStateException. Instances are compared
        // by identity, not equals.
        check(!contained) { "Already in the pool!" }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        // When the pool is full, the instance is not kept and false is returned.
        return false
    }
    
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }
}
