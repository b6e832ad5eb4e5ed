/*
 * Running counts per oid: scene triggers seen and shows let through.
 */
package ad.restrict

data class RestrictRecord(var sceneCount: Long = 0, var hitCount: Long = 0)
