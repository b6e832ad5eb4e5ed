package service

/** A client bound to a [ServiceHost]: its callback hears when the work it asked for is done. */
object ServiceClient {
    interface Callback

    open class CallbackAdapter : Callback {
        open fun onComplete() {}
    }
}
