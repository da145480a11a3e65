package fr.zalsarel.core.internal.remote

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

/**
 * DNS-over-HTTPS resolvers. The given client carries the DoH queries themselves, so its own DNS
 * resolves the resolver's host.
 */
internal object DohProviders {

    /**
     * Cloudflare's resolver, queried over HTTPS with GET; IPv4 answers only.
     */
    fun buildCloudflare(bootstrapClient: OkHttpClient): DnsOverHttps =
        DnsOverHttps.Builder()
            .client(bootstrapClient)
            .url("https://cloudflare-dns.com/dns-query".toHttpUrl())
            .includeIPv6(false)
            .build()
}
