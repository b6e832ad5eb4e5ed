package nativecrash

import java.util.concurrent.atomic.AtomicReference

/** The native crash reporting component. */
interface NativeComponent

/** Holds the native component once it is available. */
class NativeComponentProxy {
    @JvmField val component = AtomicReference<NativeComponent>()
}
