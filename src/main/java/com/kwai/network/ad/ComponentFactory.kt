/*
 * Supplies the ad SDK's default components, building a new instance on each call; the cache
 * manager receives the config and the HTTP client the context.
 */
package com.kwai.network.ad

import android.content.Context

class ComponentFactory(private val config: AdSdkConfig):ComponentProvider {
    override fun createTaskScheduler(): TaskScheduler = AdTaskScheduler()

    override fun createHttpClient(context:Context): HttpClient = AdHttpClient(context)

    override fun createCacheManager(): CacheManager = AdCacheManager(config)

    override fun createDeviceInfo(): DeviceInfo = AdDeviceInfo()
}
