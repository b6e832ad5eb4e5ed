package app.db.liveinvalidation

/** Registry names of the database's invalidation: an observer of some tables. */
object AdRegistry {
    abstract class Observer(val tableNames: Array<String>) {
        abstract fun onTablesInvalidated(tables: Set<String?>)
    }
}
