package splash

/** Advances the progress bar and re-schedules itself. */
class ProgressTick(private val fragment: SplashFragment) : () -> Unit {

    override fun invoke() {
        fragment.incrementProgress()
        // Each tick posts a new Runnable wrapper, so removeCallbacks(progressRunnable) never
        // cancels it; only removeCallbacksAndMessages(null) does. Example: delay 70, progress 10
        // gives 70 * 95 = 6650 ms.
        fragment.handler.postDelayed(Runnable(this), fragment.progressDelay * (100 - fragment.progress + 5L))
    }
}
