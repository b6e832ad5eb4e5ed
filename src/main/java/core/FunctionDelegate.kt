package core

/**
 * The common supertype of the multi-argument callbacks in the callbacks package.
 */
interface FunctionDelegate<out R> : Function<R>
