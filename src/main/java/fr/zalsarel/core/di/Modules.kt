/*
 * Sets up the networking graph in Koin: a Chucker interceptor, one OkHttpClient per host family,
 * four Retrofit instances told apart by qualifiers, and the service interfaces Retrofit generates
 * from them. A service request walks down that chain, from service to qualified Retrofit to
 * qualified OkHttpClient. Every link is a single, built once on first use, so declaration order
 * does not matter. Each Retrofit takes its host through baseUrl, so a system property can point
 * all of them at one server. The helper and formatter modules are built straight from the
 * HelperModule and FormatterModule declarations.
 */
package fr.zalsarel.core.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import fr.zalsarel.core.internal.remote.DohProviders
import fr.zalsarel.core.internal.remote.ads.AdsService
import fr.zalsarel.core.internal.remote.goingelectric.GoingElectricService
import fr.zalsarel.core.internal.remote.goingelectric.data.FaultReport
import fr.zalsarel.core.internal.remote.goingelectric.data.FaultReportDeserilizer
import fr.zalsarel.core.internal.remote.locationiq.LocationIqService
import fr.zalsarel.core.internal.remote.login.LoginService
import fr.zalsarel.core.internal.remote.other.ChargePriceService
import fr.zalsarel.core.internal.remote.report.ReportService
import fr.zalsarel.core.internal.remote.user.UserService
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The base and auth ChargePrice Retrofits are both built on the one QualifierChargePrice client,
 * so they share its timeouts and response cache; LocationIQ and GoingElectric each get their own
 * client.
 */
@Suppress("RemoveExplicitTypeArguments")
val moduleNetwork = module {
    // androidContext() only works when the Koin application was started with an Android context;
    // otherwise resolving this single throws.
    single<ChuckerInterceptor> { provideCheckerInterceptor(context = androidContext()) }

    single<Retrofit>(qualifier = QualifierLocationIq) { provideLocationIqRetrofit(httpClient = get<OkHttpClient>(qualifier = QualifierLocationIq)) }
    single<Retrofit>(qualifier = QualifierChargePriceBase) { provideBaseChargePriceRetrofit(httpClient = get<OkHttpClient>(qualifier = QualifierChargePrice)) }
    single<Retrofit>(qualifier = QualifierChargePriceAuth) { provideAuthChargePriceRetrofit(httpClient = get<OkHttpClient>(qualifier = QualifierChargePrice)) }
    single<Retrofit>(qualifier = QualifierGoingElectric) {
        provideGoingElectricRetrofit(
            httpClient = get<OkHttpClient>(qualifier = QualifierGoingElectric),
            faultReportDeserilizer = get<Gson>()
        )
    }

    single<OkHttpClient>(qualifier = QualifierLocationIq) { provideLocationIqOkHttpClient(chuckerInterceptor = get<ChuckerInterceptor>()) }
    single<OkHttpClient>(qualifier = QualifierChargePrice) { provideChargepriceOkHttpClient(chuckerInterceptor = get<ChuckerInterceptor>(), cacheDir = androidContext().cacheDir) }
    single<OkHttpClient>(qualifier = QualifierGoingElectric) { provideGoingElectricOkHttpClient(chuckerInterceptor = get<ChuckerInterceptor>()) }

    // This is the only unqualified Gson in this module, so a get<Gson>() resolved against it
    // receives this FaultReport-aware instance.
    single<Gson> { provideFaultReportSerializer() }

    // ChargePriceService, AdsService, UserService and ReportService all share the base-host
    // Retrofit, while LoginService alone uses the auth host.
    single<LocationIqService> { provideLocationIqService(retrofit = get<Retrofit>(qualifier = QualifierLocationIq)) }
    single<ChargePriceService> { provideChargePriceService(retrofit = get<Retrofit>(qualifier = QualifierChargePriceBase)) }
    single<AdsService> { provideAdsService(retrofit = get<Retrofit>(qualifier = QualifierChargePriceBase)) }

    single<LoginService> { provideLoginService(retrofit = get<Retrofit>(qualifier = QualifierChargePriceAuth)) }
    single<UserService> { provideUserService(retrofit = get<Retrofit>(qualifier = QualifierChargePriceBase)) }
    single<ReportService> { provideReportService(retrofit = get<Retrofit>(qualifier = QualifierChargePriceBase)) }
    single<GoingElectricService> { provideGoingElectricService(retrofit = get<Retrofit>(qualifier = QualifierGoingElectric)) }
}

/**
 * The helpers (JWT, connectivity) and the formatters (percent, power), as HelperModule and
 * FormatterModule declare them.
 */
val moduleHelper = module(moduleDeclaration = HelperModule)

val moduleFormatter = module(moduleDeclaration = FormatterModule)

/**
 * Name of the system property that, when set, is the base URL of all four hosts (the API host, the
 * auth host, GoingElectric and LocationIQ), so one local server can stand in for them, e.g.
 * -Dfr.zalsarel.core.baseUrl=http://localhost:8080/ . Unset, each host keeps its own URL.
 */
const val BASE_URL_PROPERTY = "fr.zalsarel.core.baseUrl"

/**
 * System.getProperty returns null when the property is unset, and the elvis operator then falls
 * back to hostUrl. Because the Retrofits are singles, the property is read once per Retrofit, when
 * that Retrofit is first built; setting it later leaves already-built instances on their old host.
 */
internal fun baseUrl(hostUrl: String): String = System.getProperty(BASE_URL_PROPERTY) ?: hostUrl

/**
 * Chucker records HTTP traffic for in-app inspection. Bodies over 250000 bytes are truncated to
 * that length, and with alwaysReadResponseBody(false) it only captures a response body that the
 * app itself reads.
 */
@Suppress("FunctionName")
internal fun provideCheckerInterceptor(context: Context): ChuckerInterceptor {
    return ChuckerInterceptor.Builder(context)
        .collector(ChuckerCollector(context))
        .maxContentLength(250000L)
        .redactHeaders(emptySet())
        .alwaysReadResponseBody(false)
        .build()
}

/**
 * Connect, read and write each time out after 30 s. A callTimeout of 0 means there is no limit on
 * the whole call, so a slow but steadily progressing exchange can run past 30 s overall.
 */
@Suppress("FunctionName")
internal fun provideLocationIqOkHttpClient(chuckerInterceptor: ChuckerInterceptor): OkHttpClient {
    return OkHttpClient.Builder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        callTimeout(0, TimeUnit.SECONDS)
    }.build()
}

/**
 * The response cache, in the app's cache directory, holds at most 10485760 bytes = 10 × 1024 ×
 * 1024 = 10 MiB, and OkHttp evicts older entries beyond that.
 */
@Suppress("FunctionName")
internal fun provideChargepriceOkHttpClient(chuckerInterceptor: ChuckerInterceptor, cacheDir: File): OkHttpClient {
    // Cache files live in the okhttpcache subfolder of the app cache directory, which Android may
    // clear when storage runs low.
    return OkHttpClient.Builder()
        .cache(Cache(directory = File(cacheDir, "okhttpcache"), maxSize = 10485760L)).apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            callTimeout(0, TimeUnit.SECONDS)
        }.build()
        .apply {
            DohProviders.buildCloudflare(this)
        }
}

@Suppress("FunctionName")
internal fun provideGoingElectricOkHttpClient(chuckerInterceptor: ChuckerInterceptor): OkHttpClient {
    // This client uses the same timeout settings as the LocationIQ client, but it is kept as a
    // separate single under QualifierGoingElectric.
    return OkHttpClient.Builder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        callTimeout(0, TimeUnit.SECONDS)
    }.build()
}

/**
 * FaultReportDeserilizer handles only the FaultReport type; every other type is mapped by Gson's
 * default reflection-based adapters.
 */
@Suppress("FunctionName")
internal fun provideFaultReportSerializer(): Gson = GsonBuilder().registerTypeAdapter(FaultReport::class.java, FaultReportDeserilizer()).create()

/**
 * Gson converts the JSON bodies, and CoroutineCallAdapterFactory lets service methods return a
 * Deferred. The base and auth ChargePrice builders below differ from this one only in client and
 * host.
 */
@Suppress("FunctionName")
internal fun provideLocationIqRetrofit(httpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .client(httpClient)
        .baseUrl(baseUrl("https://us1.locationiq.com"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}


@Suppress("FunctionName")
internal fun provideBaseChargePriceRetrofit(httpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .client(httpClient)
        .baseUrl(baseUrl("https://api.backend.example"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}

@Suppress("FunctionName")
internal fun provideAuthChargePriceRetrofit(httpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .client(httpClient)
        .baseUrl(baseUrl("https://auth.backend.example"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}

/**
 * Unlike the other three builders, this one gives the converter the injected FaultReport-aware
 * Gson, so FaultReport values in GoingElectric responses go through FaultReportDeserilizer.
 */
@Suppress("FunctionName")
internal fun provideGoingElectricRetrofit(httpClient: OkHttpClient, faultReportDeserilizer: Gson): Retrofit {
    return Retrofit.Builder()
        .client(httpClient)
        .baseUrl(baseUrl("https://api.goingelectric.de"))
        .addConverterFactory(GsonConverterFactory.create(faultReportDeserilizer))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}

/**
 * retrofit.create returns a runtime proxy for the interface whose calls go to the given Retrofit's
 * host; which host that is depends only on the qualifier chosen in moduleNetwork.
 */
@Suppress("FunctionName")
internal fun provideLocationIqService(retrofit: Retrofit): LocationIqService = retrofit.create(LocationIqService::class.java)

@Suppress("FunctionName")
internal fun provideChargePriceService(retrofit: Retrofit): ChargePriceService = retrofit.create(ChargePriceService::class.java)

@Suppress("FunctionName")
internal fun provideAdsService(retrofit: Retrofit): AdsService = retrofit.create(AdsService::class.java)

@Suppress("FunctionName")
internal fun provideLoginService(retrofit: Retrofit): LoginService = retrofit.create(LoginService::class.java)

@Suppress("FunctionName")
internal fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

@Suppress("FunctionName")
internal fun provideReportService(retrofit: Retrofit): ReportService = retrofit.create(ReportService::class.java)

@Suppress("FunctionName")
internal fun provideGoingElectricService(retrofit: Retrofit): GoingElectricService = retrofit.create(GoingElectricService::class.java)
