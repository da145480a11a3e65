package fr.zalsarel.core.internal.remote.goingelectric.data

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Both fields have defaults, so a missing or null value gives a report with no fault and no
 * details. FaultReportDeserilizer builds instances.
 */
internal data class FaultReport(

        /**
         * Is the charging point currently marked as "broken"
         */
        val fault: Boolean = false,

        /**
         * More information about the fault, if any
         */
        val info: Info? = null
) {

    /**
     * Present only when the JSON value was an object. The deserializer converts created from epoch
     * milliseconds.
     */
    data class Info(

            /**
             * The time in ms from the epoch when created
             */
            @SerializedName("created")
            val created: Date,

            /**
             * A description on the cause of the fault
             */
            @SerializedName("description")
            val description: String
    )
}
