/*
 * Produces on demand a timeout message naming the given oid.
 */
package ads.scene

class PriorityTimeoutMessage(val oid: String) : Function0<String> {
   override fun invoke(): String {
      return "$oid priority first timeout"
   }
}
