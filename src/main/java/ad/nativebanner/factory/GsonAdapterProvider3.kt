package ad.nativebanner.factory

import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import com.google.gson.internal.m_2

class GsonAdapterProvider3 : ControllerProvider {
    /**
     * Every access calls m_2() afresh, so nothing is cached here.
     */
    override val controller: NativeAdController
        get() = m_2()

}
