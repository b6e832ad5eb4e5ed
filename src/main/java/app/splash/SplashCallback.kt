/*
 * Receives splash progress as status text and a final finish signal.
 */
package app.splash

public interface SplashCallback {

    /**
     * 当前状态提示
     */
    public fun onStatus(status: String)

    /**
     * 结束
     */
    public fun onFinish()
}
