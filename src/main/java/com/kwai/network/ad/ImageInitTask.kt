/*
 * Configures and starts the shared image loader as an init task, then registers an
 * ImageLoaderService implementation. run fills an ImageLoaderConfig.Builder in two stages. The
 * first stage sets the executors, the distributor, the file-name generator, a 50 MiB disk-cache
 * limit, LIFO order, the cache directory and the downloader. The second stage fills defaults for
 * whatever is still unset, such as the disk cache, memory cache, decoder and display options. The
 * builder is the only shared state, and ImageLoader.init must come after both stages because
 * ImageLoaderConfig is built from the finished builder.
 */
package com.kwai.network.ad

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import com.kuaishou.commercial.utility.ioc.ServiceManager
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@InitPriority(InitMode.LayoutMode.MAX)
open class ImageInitTask : InitTask() {
    override fun run(context: Context) {
        // Get application context
        val appContext = context.applicationContext
        val builder = ImageLoaderConfig.Builder(appContext)
        var longTask = ExecutorPool.taskExecutor()

        // Warns when pool size, priority or processing order differ from the defaults checked
        // here, since those settings and a supplied executor can overlap.
        if (builder.threadPoolSize != 3 || builder.threadPriority != 3 || builder.tasksProcessingOrder != ImageLoaderConfig.Builder.DEFAULT_PROCESSING_ORDER) {
            Logger.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can"
                     + " overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.taskExecutor = longTask
        val cachedImagesExecutor: ExecutorService = ExecutorPool.cachedImagesExecutor()
        if (builder.threadPoolSize != 3 || builder.threadPriority != 3 || builder.tasksProcessingOrder != ImageLoaderConfig.Builder.DEFAULT_PROCESSING_ORDER) {
            Logger.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can"
                     + " overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.taskExecutorForCachedImages = cachedImagesExecutor
        // Registers ExecutorPool.sharedExecutor with ThreadPoolMonitor under a fixed name.
        ThreadPoolMonitor.register(ExecutorPool.sharedExecutor, "forKsImageLoaderTaskDistributor")
        builder.taskDistributor =
                ExecutorPool.createDistributor("imageLoaderDistributor", ExecutorPool.DistributorFactory())
        // With this flag on, the default-filling stage later wraps the memory cache in a
        // KeyedMemoryCache that uses an Md5KeyGenerator.
        builder.isEnabledMemoryCacheKeepingPoolingStrategy = true

        val nameGenerator = FileNameGenerator()
        if (builder.diskCache != null) {
            Logger.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other")
        }
        builder.diskCacheFileNameGenerator = nameGenerator
        if (builder.diskCache != null) {
            Logger.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other")
        }
        // 50 * 1024 * 1024 = 52,428,800 bytes, which is later read as cacheSize for the disk
        // cache.
        builder.diskCacheSize = 50 * 1024 * 1024
        val processingType = QueueProcessingType.LIFO
        // Warns when either executor is already set before the processing order is changed to
        // LIFO.
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            Logger.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can"
                     + " overlap taskExecutor() and taskExecutorForCachedImages() calls.")
        }
        builder.tasksProcessingOrder = processingType
        val diskCacheDir = SDKStoryUtils.getBaseCacheDir(context)
        builder.diskCacheDirPath = diskCacheDir.path

        builder.imageDownloader = object : ImageDownloader(context) {
            override fun getStream(url: String, extra: Any?): HttpURLConnection {
                // Percent-encodes the URL but leaves the listed characters as they are, including
                // '%', so sequences that are already encoded and the query separators survive.
                val encodedUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%")
                val conn = URL(encodedUrl).openConnection() as HttpURLConnection
                SDKStoryUtils.configureConnection(conn)
                // connectTimeout and readTimeout come from ImageDownloader; they are set after
                // SDKStoryUtils.configureConnection, so these values are the last ones applied.
                conn.connectTimeout = connectTimeout
                conn.readTimeout = readTimeout
                return conn
            }
        }
        val imageLoader = ImageLoader.getInstance()
        // Fill in defaults for everything not configured above
        if (builder.taskExecutor == null) {
            builder.taskExecutor = ExecutorFactory.create(
                    builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingOrder
            )
        } else {
            builder.isCustomExecutor = true
        }
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages = ExecutorFactory.create(
                    builder.threadPoolSize, builder.threadPriority, builder.tasksProcessingOrder
            )
        } else {
            builder.isCustomExecutorForCachedImages = true
        }
        if (builder.taskDistributor == null) {
            // The fallback distributor is a cached thread pool whose threads are named with the
            // uil-pool-d- prefix.
            builder.taskDistributor = Executors.newCachedThreadPool(DefaultThreadFactory(5, "uil-pool-d-"))
        }
        if (builder.diskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = DefaultDiskCache()
            }
            if (builder.diskCacheDirPath == null) {
                builder.diskCacheDirPath = builder.context.externalCacheDir!!.path
            }
            val fileNameGenerator = builder.diskCacheFileNameGenerator
            val cacheSize = builder.diskCacheSize.toLong()
            val fileCount = builder.diskCacheFileCount
            val dirPath = builder.diskCacheDirPath
            // The "ksad-images" subfolder is used as reserve dir when it exists or can be created
            var reserveDir = File(dirPath)
            val imagesDir = File(reserveDir, "ksad-images")
            if (imagesDir.exists() || imagesDir.mkdir()) {
                reserveDir = imagesDir
            }
            var diskCache: DiskCache? = null
            // A limited cache is tried only when a size or count limit is positive, and the 50 MiB
            // size set above makes this branch run. If the constructor throws IOException,
            // diskCache stays null and the unlimited cache below is used instead.
            if (cacheSize > 0L || fileCount > 0) {
                val baseDir = File(dirPath)
                val limitedDir = File(dirPath, "ksad-images")
                val cacheDir = if (!limitedDir.exists() && !limitedDir.mkdir()) baseDir else limitedDir
                try {
                    diskCache = LimitedDiskCache(cacheDir, reserveDir, fileNameGenerator, cacheSize, fileCount)
                } catch (e: IOException) {
                    Logger.e(e)
                }
            }
            if (diskCache == null) {
                // Fall back to a cache without size or count limits
                diskCache = UnlimitedDiskCache(File(dirPath), reserveDir, fileNameGenerator)
            }
            builder.diskCache = diskCache
        }
        if (builder.memoryCache == null) {
            val context: Context = builder.context
            var memoryClass = builder.memoryCacheSize
            // A memoryCacheSize of 0 means the size is derived as one eighth of the app's memory
            // class in bytes, using largeMemoryClass when the app requests a large heap. For
            // example, a class of 256 gives 1024 * 1024 * 256 / 8 = 33,554,432 bytes.
            if (memoryClass == 0) {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val standardMemoryClass = am.memoryClass
                val hasLargeHeap = context.applicationInfo.flags and
                                   ApplicationInfo.FLAG_LARGE_HEAP != 0
                val targetMemoryClass: Int =
                    if (hasLargeHeap) {
                        am.largeMemoryClass
                    } else {
                        standardMemoryClass
                    }
                memoryClass = 1024 * 1024 * targetMemoryClass / 8
            }
            builder.memoryCache = LruMemoryCache(memoryClass)
        }
        if (builder.isEnabledMemoryCacheKeepingPoolingStrategy) {
            builder.memoryCache =
                KeyedMemoryCache(builder.memoryCache!!, Md5KeyGenerator())
        }
        if (builder.imageDownloader == null) {
            builder.imageDownloader = ImageDownloader(builder.context, 5000, 20000)
        }
        if (builder.imageDecoder == null) {
            val decoder = ImageDecoder(builder.isDecodingWithAlpha)
            builder.imageDecoder = decoder
        }
        if (builder.displayImageOptions == null) {
            builder.displayImageOptions = DisplayImageOptions(DisplayImageOptions.Builder())
        }
        // The config is built from the finished builder, and the service is registered only after
        // init returns.
        imageLoader.init(ImageLoaderConfig(builder))
        ServiceManager.register(ImageLoaderService::class.java, ImageLoaderServiceImpl())
    }

    override fun taskName() = "ImageInitTask"

    /**
     * The message includes t's toString, or nothing when t is null.
     */
    override fun describeError(t: Throwable?) = "图片库初始化失败。t = ${t?.toString().orEmpty()}"

    override fun taskId() = 1002002
}
