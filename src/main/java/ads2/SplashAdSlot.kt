/*
 * Single shared slot bound to the "splash" oid, using BaseAdSlot's cached-ad check.
 */
package ads2

object SplashAdSlot : BaseAdSlot("splash")
