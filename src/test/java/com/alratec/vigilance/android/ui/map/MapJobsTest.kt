/*
 * Checks the map tab against a device whose fixes and geocoder answers the test controls. A fix
 * known to HostGeocoder shows its address, and an unknown one leaves the screen waiting. After a
 * pan, the my-location button recentres the camera on the latest fix. The last known GPS location
 * is set before signIn and followService, so the first fix the app can read is the one given an
 * address.
 */
package com.alratec.vigilance.android.ui.map

import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.service.LocationService
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.fix
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map tab shows where the device is and its address. */
@Config(shadows = [AppTestSupport.HostGeocoder::class])
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    @Before
    fun setUp() {
        // Resets the shared static location LiveData, the service-started flag and the geocoder's
        // table. Without this, an earlier test could leave a fix, a running service or an address
        // behind.
        BottomNavigationActivity._locationData = MutableLiveData()
        AppManager.serviceStarted = false
        AppTestSupport.HostGeocoder.known.clear()
    }

    private val locationManager get() = AppTestSupport.app.getSystemService(LocationManager::class.java)

    /**
     * Builds a US-locale Address whose first line is the given text and whose coordinates are the
     * fix's own.
     */
    private fun address(line: String, at: Location) = Address(Locale.US).apply {
        setAddressLine(0, line)
        latitude = at.latitude
        longitude = at.longitude
    }

    @Test
    fun mapShowsMyLocationAndItsAddress() {
        val office = fix(40.7033, -74.0140)
        // The key is built from the fix itself rather than retyped, so the pair holds exactly the
        // doubles the device reports.
        AppTestSupport.HostGeocoder.known[office.latitude to office.longitude] = address("17 State Street, New York, NY 10004, USA", office)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, office)
        val home = AppTestSupport.signIn()
        AppTestSupport.followService(LocationService::class.java)

        // A marker where the device is, the camera on it, and the address underneath.
        home.findViewById<View>(R.id.navigation_maps).performClick()
        val address = { home.findViewById<TextView>(R.id.txt_current_address).text.toString() }
        idleUntil { address() == "17 State Street, New York, NY 10004, USA" }
        // Zoom 18.0 is the level the camera sits at on the device's location. The second string is
        // the marker's position at five decimals.
        assertTrue(texts(home).containsAll(listOf("40.70330, -74.01400 · zoom 18.0", "40.70330, -74.01400")))

        // The device moves to where the host's geocoder has no address: the web lookup that follows
        // cannot be reached here, and the screen keeps waiting for it.
        shadowOf(locationManager).simulateLocation(fix(40.7061, -74.0087))
        idleUntil { texts(home).contains("40.70610, -74.00870") }
        // This is a fixed pause, not a wait on a condition, because the point is that the waiting
        // text does not change.
        AppTestSupport.idleFor(3000)
        assertEquals("Fetching address details. Please wait ... ", address())

        // The user pans away; my-location brings the camera back to the last fix.
        MapsFragment.mapsFragment!!.getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(40.75, -73.98), 12f)) }
        idleUntil { texts(home).contains("40.75000, -73.98000 · zoom 12.0") }
        home.findViewById<View>(R.id.fabMyLocation).performClick()
        // The camera returns to the second fix, not the first, at zoom 18.0 again.
        idleUntil { texts(home).contains("40.70610, -74.00870 · zoom 18.0") }
    }
}
