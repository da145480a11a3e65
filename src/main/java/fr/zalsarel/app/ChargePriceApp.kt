/*
 * Sets up process-wide state when the application starts. It installs a default data-binding
 * component, loads time-zone data for the ThreeTen backport, then starts Koin with the data
 * controller and app modules, so injection and bindings are ready before any activity is created.
 */
package fr.zalsarel.app

import android.app.Application
import androidx.databinding.DataBindingUtil
import com.jakewharton.threetenabp.AndroidThreeTen
import fr.zalsarel.app.binding.BindingComponent
import fr.zalsarel.app.di.appModule
import fr.zalsarel.core.di.moduleDataController
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class ChargePriceApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Set as the default so every generated binding that is not given its own component uses
        // BindingComponent for its binding adapters.
        DataBindingUtil.setDefaultComponent(BindingComponent())
        AndroidThreeTen.init(this)

        startKoin {
            // use AndroidLogger as Koin Logger
            androidLogger()

            // use the Android context given there
            androidContext(this@ChargePriceApp)

            modules(
                moduleDataController,
                appModule,
            )
        }
    }
}
