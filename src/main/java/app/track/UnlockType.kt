/*
 * Unlock methods with their logged keys. NONE logs as "0", the same as ResourceType.NONE.
 */
package app.track

enum class UnlockType(val key: String) {
    VIP("vip"), AD("ad"), COIN("coin"), NONE("0");
}
