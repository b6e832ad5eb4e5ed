/*
 * Builds the home slideshow banner config from the "home_slideshow" remote config string. Gson
 * parses the string, then "app" banners whose package is already installed are dropped and the
 * rest are sorted by ascending priority. An empty string, any parse exception or an empty banner
 * list all fall back to a fixed config holding a single keyboard banner.
 */
package app.home

import appcontext.AppContextHolder
import com.bralerix.request.ServerHosts
import com.google.gson.GsonBuilder
import com.bralerix.ui.main.home2.data.HomeBannerConfig
import com.bralerix.ui.main.home2.data.HomeBannerItem
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ad.PackageUtils
import remoteconfig.RemoteConfigHelper

object KeyboardHomeHelper {
    suspend fun getConfig(): HomeBannerConfig {
        // JSON parsing and the installed-package checks run on the IO dispatcher.
        val remoteConfig = withContext(Dispatchers.IO) {
            try {
                val json = RemoteConfigHelper.getString2("home_slideshow")
                if (json.isNotEmpty()) {
                    val gson = GsonBuilder()
                        .serializeNulls()
                        .create()
                    val remoteConfig = gson.fromJson(json, HomeBannerConfig::class.java)
                    if (!remoteConfig?.bannerList.isNullOrEmpty()) {
                        remoteConfig?.bannerList?.apply {
                            // drop app banners whose app is already installed
                            for (i in this.indices.reversed()) {
                                val banner = this[i]
                                if (banner.type == "app") {
                                    val pkg = banner.packageName
                                    val context = AppContextHolder.getInstance().getContext()
                                    if (PackageUtils.isPackageInstalled(context, pkg)) {
                                        (this as MutableList<HomeBannerItem>).removeAt(i)
                                    }
                                }
                            }
                            // The in-place sort runs after the removals, so only the remaining
                            // banners are ordered.
                            Collections.sort(this, BannerPriorityComparator())
                        }
                    }
                    return@withContext remoteConfig
                }
            } catch (e: Exception) {
            }
            // This is reached on an empty string or after any exception, which is swallowed
            // without logging.
            return@withContext null
        }
        // This fallback also covers a config that parsed fine but whose list became empty after
        // the installed apps were removed.
        if (remoteConfig == null || remoteConfig.bannerList.isNullOrEmpty()) {
            return HomeBannerConfig(4, arrayListOf(
                HomeBannerItem(
                    priority = 1,
                    pageName = "Gravity_Keyboard",
                    picUrl = ServerHosts.resolve("https://cdn.themes.example/theme/interval_banner/keyboard2.png"),
                    type = "keyboard",
                    title = "\uD83D\uDC94Gravity",
                    gpUrl = null,
                    packageName = null
                )
            ))
        }
        return remoteConfig
    }

    private class BannerPriorityComparator : Comparator<HomeBannerItem> {
        override fun compare(o1: HomeBannerItem, o2: HomeBannerItem): Int {
            // Ascending order by subtraction; for example, priorities 1 and 3 give -2, so priority
            // 1 comes first.
            return o1.priority - o2.priority
        }
    }
}
