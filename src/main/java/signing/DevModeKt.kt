package signing

import okhttp3.OkHttpClient

/**
 * Returns this builder; development-only client options are off in this build.
 */
fun OkHttpClient.Builder.applyDevFlag(): OkHttpClient.Builder {
    // Returns the same builder unchanged, so calls can still be chained.
    return this
}
