package network

import okhttp3.OkHttpClient

/**
 * Creates an [OkHttpClient] from a builder with default settings.
 */
private val DefaultClientFactory = { OkHttpClient.Builder().build() }
