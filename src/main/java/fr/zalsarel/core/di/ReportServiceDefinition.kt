/*
 * Builds ReportService via provideReportService from the Retrofit registered as
 * "retrofitClientBaseChargePrice", the same qualifier the ads and user services resolve.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.remote.report.ReportService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val ReportServiceDefinition: Definition<ReportService> = {
    provideReportService(get<Retrofit>(named("retrofitClientBaseChargePrice")))
}
