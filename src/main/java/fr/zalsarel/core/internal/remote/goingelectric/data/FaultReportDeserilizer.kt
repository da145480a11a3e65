/*
 * Turns a JSON fault value into a FaultReport: an object carrying created and description becomes
 * a fault with details, and anything else is read as a boolean.
 */
package fr.zalsarel.core.internal.remote.goingelectric.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.util.Date

internal class FaultReportDeserilizer : JsonDeserializer<FaultReport> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FaultReport {
        // A null element gives the default report, with no fault and no info.
        if (json == null) {
            return FaultReport()
        }

        // An object means a fault with details, otherwise the value is a plain boolean
        return if (json.isJsonObject) {
            val jsonObject = json.asJsonObject
            // The created value is read as milliseconds since the epoch for the Date.
            val time = jsonObject.getAsJsonPrimitive("created").asLong
            val description = jsonObject.getAsJsonPrimitive("description").asString

            FaultReport(
                    info = FaultReport.Info(
                            created = Date(time),
                            description = description
                    ),
                    fault = true
            )
        } else {
            // Only the text "true", in any letter case, marks a fault; other values such as "1" do
            // not.
            FaultReport(fault = java.lang.Boolean.parseBoolean(json.asString))
        }
    }
}
