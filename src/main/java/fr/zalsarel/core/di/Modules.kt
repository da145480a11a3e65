package fr.zalsarel.core.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import fr.zalsarel.core.auto.AutoDataController
import fr.zalsarel.core.internal.module.helpers.jwt.JwtHelper
import fr.zalsarel.core.internal.persistence.database.company.ElectricitySalesCompanyRepository
import fr.zalsarel.core.internal.persistence.database.manufacturer.ManufacturerRepository
import fr.zalsarel.core.internal.persistence.database.persovehicle.PersonalVehicleRepository
import fr.zalsarel.core.internal.persistence.database.vehicle.VehicleRepository
import fr.zalsarel.core.internal.persistence.memory.InMemoryStorage
import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferences
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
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
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.migration.MigrationDataController
import fr.zalsarel.core.publics.controller.purchase.PurchaseDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Explicit type arguments fix each binding to the declared type, so lookups by that type find it.
 * The inspection that calls them redundant is silenced.
 */
@Suppress("RemoveExplicitTypeArguments")
val moduleNetwork = module {
    // One interceptor instance is shared, and every client provider below receives it.
    single<ChuckerInterceptor> { provideCheckerInterceptor(context = androidContext()) }

    single<Retrofit>(qualifier = QualifierLocationIq) { provideLocationIqRetrofit(httpClient = get<OkHttpClient>(qualifier = QualifierLocationIq)) }
    // The base and auth Retrofits share the single QualifierChargePrice client, so both hosts use
    // one connection pool, cache and timeout set.
    single<Retrofit>(qualifier = QualifierChargePriceBase) { provideBaseChargePriceRetrofit(httpClient = get<OkHttpClient>(qualifier = QualifierChargePrice)) }
    single<Retrofit>(qualifier = QualifierChargePriceAuth) { provideAuthChargePriceRetrofit(httpClient = get<OkHttpClient>(qualifier = QualifierChargePrice)) }
    // Takes the module-wide Gson, the only Gson bound here, which carries the FaultReport adapter.
    single<Retrofit>(qualifier = QualifierGoingElectric) {
        provideGoingElectricRetrofit(
            httpClient = get<OkHttpClient>(qualifier = QualifierGoingElectric),
            faultReportDeserilizer = get<Gson>()
        )
    }

    // Each backend gets its own client, so timeouts or caching can change for one host without
    // touching the others.
    single<OkHttpClient>(qualifier = QualifierLocationIq) { provideLocationIqOkHttpClient(chuckerInterceptor = get<ChuckerInterceptor>()) }
    single<OkHttpClient>(qualifier = QualifierChargePrice) { provideChargepriceOkHttpClient(chuckerInterceptor = get<ChuckerInterceptor>()) }
    single<OkHttpClient>(qualifier = QualifierGoingElectric) { provideGoingElectricOkHttpClient(chuckerInterceptor = get<ChuckerInterceptor>()) }

    // Any get<Gson>() in the graph receives this instance, FaultReport adapter included.
    single<Gson> { provideFaultReportSerializer() }

    single<LocationIqService> { provideLocationIqService(retrofit = get<Retrofit>(qualifier = QualifierLocationIq)) }
    single<ChargePriceService> { provideChargePriceService(retrofit = get<Retrofit>(qualifier = QualifierChargePriceBase)) }
    single<AdsService> { provideAdsService(retrofit = get<Retrofit>(qualifier = QualifierChargePriceBase)) }

    // LoginService is the only service on the auth host. Every other ChargePrice service uses the
    // base Retrofit.
    single<LoginService> { provideLoginService(retrofit = get<Retrofit>(qualifier = QualifierChargePriceAuth)) }
    single<UserService> { provideUserService(retrofit = get<Retrofit>(qualifier = QualifierChargePriceBase)) }
    single<ReportService> { provideReportService(retrofit = get<Retrofit>(qualifier = QualifierChargePriceBase)) }
    single<GoingElectricService> { provideGoingElectricService(retrofit = get<Retrofit>(qualifier = QualifierGoingElectric)) }
}

/**
 * Repositories need DAOs bound in modulePersistence. Koin resolves on first get, so both modules
 * must be loaded before a repository is requested.
 */
val moduleRepository = module {
    single<ManufacturerRepository> { ManufacturerRepositoryImpl(manufacturerDao = get<ManufacturerDao>()) }
    single<PersonalVehicleRepository> { PersonalVehicleRepositoryImpl(persoVehicleDao = get<PersonalVehicleDao>()) }
    single<ElectricitySalesCompanyRepository> { ElectricitySalesCompanyRepositoryImpl(electricityCompanyDao = get<ElectricitySalesCompanyDao>()) }
    single<VehicleRepository> { VehicleRepositoryImpl(vehicleDao = get<VehicleDao>()) }
}

@Suppress("RemoveExplicitTypeArguments")
val modulePersistence = module {
    single<InMemoryStorage> { InMemoryStorageImpl() }
    // Built from BuildConfig values. SecurePreferences below wraps this same single instance.
    single<BasePreferences> {
        BasePreferences(
            key = BuildConfig.STORAGE_KEYSET,
            preference = BuildConfig.STORAGE_PREFERENCE,
            master = BuildConfig.STORAGE_MASTER_KEY,
            ctx = androidContext()
        )
    }
    single<SecurePreferences> { SecurePreferences(sp = get<BasePreferences>()) }

    // One database instance backs every DAO below.
    single<AppDatabase> { buildDatabase(ctx = androidContext()) }
    single<ManufacturerDao> { provideManufacturerDao(db = get<AppDatabase>()) }
    single<PersonalVehicleDao> { providePersonalVehicleDao(db = get<AppDatabase>()) }
    single<ElectricitySalesCompanyDao> { provideElectricitySalesCompanyDao(db = get<AppDatabase>()) }
    single<VehicleDao> { provideVehicleDao(db = get<AppDatabase>()) }

}

val moduleHelper = module {
    single<JwtHelper> { JwtHelperImpl() }
    // The qualifier lets other MessageDigest bindings coexist. PostFormatter asks for this one by
    // qualifier.
    single<MessageDigest>(qualifier = QualifierSHA256) { provideMessageDigestSHA256() }
}

@Suppress("RemoveExplicitTypeArguments")
val moduleFormatter = module {
    single<PostFormatter> { PostFormatterImpl(messageDigest = get<MessageDigest>(QualifierSHA256)) }
    single<AdsFormatter> { AdsFormatterImpl() }
}

/**
 * Each factory receives the Koin scope and resolves its own dependencies when the controller is
 * first requested.
 */
@Suppress("RemoveExplicitTypeArguments")
val moduleDataController = module {
    single<LoginDataController> { LoginDataControllerFactory(this) }
    single<UserDataController> { UserDataControllerFactory(this) }
    single<PurchaseDataController> { PurchaseDataControllerFactory(this) }
    single<ChargePriceDataController> { ChargePriceDataControllerFactory(this) }
    single<MigrationDataController> { MigrationDataControllerFactory(this) }
    single<AutoDataController> { AutoDataControllerFactory(this) }
}

/**
 * Bodies are captured up to 250000 bytes, about 244 KiB. The empty redaction set leaves every
 * header as sent. A response body is recorded only when the app itself reads it.
 */
@Suppress("FunctionName")
private fun provideCheckerInterceptor(context: Context): ChuckerInterceptor {
    return ChuckerInterceptor.Builder(context)
        .collector(ChuckerCollector(context))
        .maxContentLength(250000L)
        .redactHeaders(emptySet())
        .alwaysReadResponseBody(false)
        .build()
}

/**
 * Connect, read and write each time out after 30 s. A call timeout of 0 disables the overall
 * limit, so a call has no total deadline, only the per-phase limits.
 */
@Suppress("FunctionName")
private fun provideLocationIqOkHttpClient(chuckerInterceptor: ChuckerInterceptor): OkHttpClient {
    return OkHttpClient.Builder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        callTimeout(0, TimeUnit.SECONDS)
    }.build()
}

/**
 * The response cache holds at most 10485760 bytes = 10 × 1024 × 1024 = 10 MiB, and OkHttp evicts
 * older entries beyond that.
 */
@Suppress("FunctionName")
private fun provideChargepriceOkHttpClient(chuckerInterceptor: ChuckerInterceptor): OkHttpClient {
    return OkHttpClient.Builder()
        .cache(Cache(directory = File("cacheDir", "okhttpcache"), maxSize = 10485760L)).apply {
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
private fun provideGoingElectricOkHttpClient(chuckerInterceptor: ChuckerInterceptor): OkHttpClient {
    return OkHttpClient.Builder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        callTimeout(0, TimeUnit.SECONDS)
    }.build()
}

/**
 * Only FaultReport goes through the custom deserializer. Every other type keeps Gson's default
 * reflective mapping.
 */
@Suppress("FunctionName")
private fun provideFaultReportSerializer(): Gson = GsonBuilder().registerTypeAdapter(FaultReport::class.java, FaultReportDeserilizer()).create()

/**
 * The base URL is host-only. Retrofit requires a trailing slash once a path segment is added.
 */
@Suppress("FunctionName")
private fun provideLocationIqRetrofit(httpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .client(httpClient)
        .baseUrl("https://us1.locationiq.com")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}


@Suppress("FunctionName")
private fun provideBaseChargePriceRetrofit(httpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .client(httpClient)
        .baseUrl("https://api.backend.example")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}

@Suppress("FunctionName")
private fun provideAuthChargePriceRetrofit(httpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .client(httpClient)
        .baseUrl("https://auth.backend.example")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}

/**
 * Unlike the other Retrofits, this one converts with the injected Gson rather than a fresh default
 * instance.
 */
@Suppress("FunctionName")
private fun provideGoingElectricRetrofit(httpClient: OkHttpClient, faultReportDeserilizer: Gson): Retrofit {
    return Retrofit.Builder()
        .client(httpClient)
        .baseUrl("https://api.goingelectric.de")
        .addConverterFactory(GsonConverterFactory.create(faultReportDeserilizer))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}

@Suppress("FunctionName")
private fun provideLocationIqService(retrofit: Retrofit): LocationIqService = retrofit.create(LocationIqService::class.java)

@Suppress("FunctionName")
private fun provideChargePriceService(retrofit: Retrofit): ChargePriceService = retrofit.create(ChargePriceService::class.java)

@Suppress("FunctionName")
private fun provideAdsService(retrofit: Retrofit): AdsService = retrofit.create(AdsService::class.java)

@Suppress("FunctionName")
private fun provideLoginService(retrofit: Retrofit): LoginService = retrofit.create(LoginService::class.java)

@Suppress("FunctionName")
private fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

@Suppress("FunctionName")
private fun provideReportService(retrofit: Retrofit): ReportService = retrofit.create(ReportService::class.java)

@Suppress("FunctionName")
private fun provideGoingElectricService(retrofit: Retrofit): GoingElectricService = retrofit.create(GoingElectricService::class.java)
