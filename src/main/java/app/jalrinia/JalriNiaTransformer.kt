/*
 * Keeps the dataset ID, endpoint URL and access key given to configure, a buffer of transformed
 * events, and the HTTP status sets used to judge responses.
 */
package app.jalrinia

import com.facebook.internal.Logger
import java.net.HttpURLConnection
import k9.s_2

object JalriNiaTransformer {

    data class JalriNiaCredentials(
        val datasetID: String,
        val jalriNiaURL: String,
        val accessKey: String
    )

    /**
     * Reading credentials or transformedEvents before configure has run throws, because both are
     * lateinit.
     */
    lateinit var credentials: JalriNiaCredentials
    lateinit var transformedEvents: MutableList<Map<String, Any>>

    @JvmStatic
    fun configure(datasetID: String , url: String, accessKey: String) {
        // The access key itself is never written to the log
        Logger.log(s_2.APP_EVENTS,"CAPITransformerWebRequests"," \n\nJalrinia Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n",datasetID, url, "***")
        this.credentials = JalriNiaCredentials(datasetID, url, accessKey)
        // Each call swaps in a new empty list, so any events buffered before a reconfigure are
        // dropped.
        this.transformedEvents = ArrayList<Map<String, Any>>()
    }

    var flushCount = 0

    val SUCCESS_CODES = hashSetOf(
        HttpURLConnection.HTTP_OK,
        HttpURLConnection.HTTP_ACCEPTED
    )

    val RETRY_CODES = hashSetOf(
        HttpURLConnection.HTTP_UNAVAILABLE,
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT,
        429
    )
}
