/*
 * Exposes a charge station's latitude and longitude as a Google Maps LatLng.
 */
package fr.zalsarel.app.common.extension.model

import com.google.android.gms.maps.model.LatLng
import fr.zalsarel.core.internal.model.local.ChargeStation

val ChargeStation.mapLatLng: LatLng
    get() = LatLng(latitude, longitude)
