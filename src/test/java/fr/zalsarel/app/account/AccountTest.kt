/*
 * Drives the app's account screens with real taps against AppHost's local server, then checks the
 * result in the UI, in SecurePreferences and on the server. Each test begins with openProfile,
 * which sets main, so page() and every helper that reads it must come after. signedInProfile adds
 * a sign-in as demo and waits for the toolbar title to show the user name. Helpers wait with
 * AppHost.idleUntil and assert that it returned true, so a screen that never appears fails the
 * test instead of hanging. Fragments are found through the navigation hosts'
 * primaryNavigationFragment: first the activity's host, then the login sheet's.
 */
package fr.zalsarel.app.account

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import fr.zalsarel.app.AppHost
import fr.zalsarel.app.R
import fr.zalsarel.app.ui.BaseFragment
import fr.zalsarel.app.ui.login.FragmentLogin
import fr.zalsarel.app.ui.login.resendemail.FragmentResendMail
import fr.zalsarel.app.ui.login.resetpassword.FragmentResetPassword
import fr.zalsarel.app.ui.login.signin.FragmentSignIn
import fr.zalsarel.app.ui.login.signup.FragmentSignUp
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.app.ui.profile.FragmentProfile
import fr.zalsarel.core.internal.persistence.memory.InMemoryStorage
import fr.zalsarel.core.internal.persistence.memory.values.InMemoryStorageLastTokenRefresh
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.publics.controller.login.LoginDataController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.time.Clock
import java.time.Duration
import java.util.Date

/**
 * The account jobs from the app's start: the profile's menu, the login sheet and its screens, and
 * the map's token refresh, against the local server (demo@example.com / password123).
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * A new AppHost per test, with the default port and the premium demo data; Koin and the app's
     * static singletons are dropped after each test.
     */
    @get:Rule
    val app = AppHost()

    /**
     * Set by openProfile; page() and the tests that use main throw on an unset lateinit if it has
     * not run.
     */
    private lateinit var main: FragmentActivity
    /**
     * Resolved from Koin on every read, so it is always the instance of the current test's app
     * start.
     */
    private val prefs get() = GlobalContext.get().get<SecurePreferences>()

    /**
     * The page shown in the activity's main navigation host, or null before a destination is set.
     */
    private fun page(): Fragment? = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /** From the app's start, the map's profile button. */
    private fun openProfile(): FragmentProfile {
        // launch returns the splash and the activity it hands over to; the last one is the main
        // screen.
        main = app.launch().last() as FragmentActivity
        main.findViewById<View>(R.id.buttonProfile).performClick()
        // Waits for the view as well as the fragment, because binding and findViewById need a
        // created view.
        assertTrue(app.idleUntil { page() is FragmentProfile && page()!!.view != null })
        return page() as FragmentProfile
    }

    private fun FragmentProfile.menu(id: Int) {
        // The menu items differ between signed-in and signed-out states, so the action waits until
        // the wanted item is visible before firing.
        assertTrue(app.idleUntil { binding.toolbar.menu.findItem(id)?.isVisible == true })
        binding.toolbar.menu.performIdentifierAction(id, 0)
    }

    /**
     * The user name ("demo") when signed in, the profile_setting_title string when signed out, as
     * the tests check.
     */
    private val FragmentProfile.title get() = binding.toolbarLayout.title.toString()

    /** The screen the login sheet shows, once it is a [T]. */
    private inline fun <reified T : BaseFragment> FragmentProfile.screen(): T {
        // The reified T lets the wait check the screen's class; waiting for its view means the
        // returned fragment can be filled in and tapped at once.
        assertTrue(app.idleUntil { (sheetScreen() as? T)?.view != null })
        return sheetScreen() as T
    }

    /**
     * Three levels down: the sheet tagged LoginFragment, its nav host, then that host's current
     * page; null at any level while the sheet is not shown.
     */
    private fun FragmentProfile.sheetScreen() = (childFragmentManager.findFragmentByTag("LoginFragment") as? FragmentLogin)
        ?.childFragmentManager?.findFragmentById(R.id.fragment_profile_login_sheet_nav_host_fragment)
        ?.childFragmentManager?.primaryNavigationFragment

    private fun Fragment.field(id: Int): EditText = requireView().findViewById(id)
    private fun Fragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()
    /**
     * Text of the screen's snackbar, read from Material's snackbar_text view; null while no
     * snackbar has been made.
     */
    private fun BaseFragment.snack() =
        snackbar?.view?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Opens sign-in from the menu, fills both fields and taps the button without waiting for the
     * outcome; each caller checks the result itself.
     */
    private fun FragmentProfile.signIn(email: String, password: String): FragmentSignIn {
        menu(R.id.menu_not_logged_signin)
        val signIn = screen<FragmentSignIn>()
        signIn.field(R.id.profile_login_signin_email_input).setText(email)
        signIn.field(R.id.profile_login_signin_password_input).setText(password)
        signIn.tap(R.id.profile_login_signin_signin_button)
        return signIn
    }

    /**
     * The title turning to the user name is what shows that the sign-in went through.
     */
    private fun signedInProfile(): FragmentProfile = openProfile().apply {
        signIn("demo@example.com", "password123")
        assertTrue(app.idleUntil { title == "demo" })
    }

    @Test
    fun signInShowsTheUserWithTheirSettings() {
        val profile = signedInProfile()

        assertEquals("demo@example.com", profile.binding.toolbarLayout.subtitle)
        assertNull(profile.childFragmentManager.findFragmentByTag("LoginFragment"))
        // After sign-in, the selected vehicle is the one the server holds for demo, unlike the
        // default that the logout test expects.
        assertEquals("1caa1ddb-3e0d-4af4-91a4-848813c56f9b", prefs.settingsSelectedVehicle)
        assertTrue(profile.binding.toolbar.menu.findItem(R.id.menu_logged_group_account_delete).isVisible)
    }

    @Test
    fun wrongPasswordShowsItsErrorAndGivesTheFormBack() {
        val signIn = openProfile().signIn("demo@example.com", "wrong-password")

        // The rejection shows as an Unauthorized snackbar; alpha back at 1 means the form is no
        // longer dimmed, and no token was stored.
        assertTrue(app.idleUntil { signIn.snack() == "Unauthorized" })
        assertEquals(1f, signIn.binding.profileLoginSigninInner.alpha)
        assertNull(prefs.accessToken)
    }

    @Test
    fun unconfirmedAccountGoesToResendConfirmationWithItsEmail() {
        val profile = openProfile()
        // Creates the account directly through the controller, so it exists but is not confirmed.
        runBlocking { GlobalContext.get().get<LoginDataController>().createAccount("new@example.com", "secret123", "newbie") }
        profile.signIn("new@example.com", "secret123")

        // Signing in to an unconfirmed account moves the sheet to resend-mail with the address
        // carried over; sending returns to sign-in.
        val resend = profile.screen<FragmentResendMail>()
        assertEquals("new@example.com", resend.field(R.id.profile_login_resend_mail_email_input).text.toString())
        assertNull(prefs.accessToken)
        resend.tap(R.id.profile_login_resend_mail_send_button)
        profile.screen<FragmentSignIn>()
    }

    @Test
    fun signUpFromSignInCreatesTheAccount() {
        val profile = openProfile()
        profile.menu(R.id.menu_not_logged_signin)
        val signIn = profile.screen<FragmentSignIn>()
        signIn.field(R.id.profile_login_signin_email_input).setText("new@example.com")
        // The sign-up button carries the typed email over to the sign-up screen.
        signIn.tap(R.id.profile_login_signin_signup_button)

        val signUp = profile.screen<FragmentSignUp>()
        assertEquals("new@example.com", signUp.field(R.id.profile_login_signup_email_input).text.toString())
        signUp.field(R.id.profile_login_signup_password_input).setText("secret123")
        signUp.field(R.id.profile_login_signup_username_input).setText("newbie")
        // Turns on the privacy consent, without which sign-up is refused (see the next test).
        signUp.tap(R.id.profile_login_signup_consent_switch)
        signUp.tap(R.id.profile_login_signup_signup_button)
        // A dialog follows a successful sign-up; its positive button returns the sheet to sign-in.
        assertTrue(app.idleUntil { signUp.dialog?.isShowing == true })
        signUp.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        profile.screen<FragmentSignIn>()
        // The server can confirm the address only once the account exists; the refused sign-up and
        // deletion tests expect false here.
        assertTrue(app.server.confirm("new@example.com"))
    }

    @Test
    fun signUpNeedsThePrivacyConsentAndAnEmail() {
        val profile = openProfile()
        profile.menu(R.id.menu_not_logged_signin)
        profile.screen<FragmentSignIn>().tap(R.id.profile_login_signin_signup_button)
        val signUp = profile.screen<FragmentSignUp>()
        signUp.field(R.id.profile_login_signup_email_input).setText("new@example.com")
        signUp.field(R.id.profile_login_signup_password_input).setText("secret123")
        signUp.field(R.id.profile_login_signup_username_input).setText("newbie")

        // Without consent, sign-up stops with the privacy_not_accepted message and nothing is
        // created on the server.
        signUp.tap(R.id.profile_login_signup_signup_button)
        assertTrue(app.idleUntil { signUp.snack() == signUp.getString(R.string.privacy_not_accepted) })
        assertFalse(app.server.confirm("new@example.com"))

        // With consent given but the email cleared, the email check fails instead, and no dialog
        // is created.
        signUp.field(R.id.profile_login_signup_email_input).setText("")
        signUp.tap(R.id.profile_login_signup_consent_switch)
        signUp.tap(R.id.profile_login_signup_signup_button)
        assertTrue(app.idleUntil { signUp.snack() == "Email is invalid" })
        assertNull(signUp.dialog)
    }

    @Test
    fun resetPasswordCarriesTheEmailAndReturnsToSignIn() {
        val profile = openProfile()
        profile.menu(R.id.menu_not_logged_signin)
        val signIn = profile.screen<FragmentSignIn>()
        signIn.field(R.id.profile_login_signin_email_input).setText("demo@example.com")
        // The password button carries the typed email to the reset screen; sending returns to
        // sign-in.
        signIn.tap(R.id.profile_login_signin_password_button)

        val reset = profile.screen<FragmentResetPassword>()
        assertEquals("demo@example.com", reset.field(R.id.profile_login_reset_password_email_input).text.toString())
        reset.tap(R.id.profile_login_reset_password_send_button)
        profile.screen<FragmentSignIn>()
    }

    @Test
    fun logOutSignsOutAndResetsTheSettings() {
        val profile = signedInProfile()

        // Logout brings back the sign-in item, clears both tokens and sets the selected vehicle
        // back to the default, not the server's.
        profile.menu(R.id.menu_logged_group_disconnect_logout)

        assertTrue(app.idleUntil { profile.title == profile.getString(R.string.profile_setting_title) })
        assertTrue(profile.binding.toolbar.menu.findItem(R.id.menu_not_logged_signin).isVisible)
        assertNull(prefs.accessToken)
        assertNull(prefs.refreshToken)
        assertEquals("7de25a64-e9fa-484f-bf99-d02b02cfb17d", prefs.settingsSelectedVehicle)
    }

    @Test
    fun deleteAccountAfterConfirmationAndNotWhenTheServerRefuses() {
        val profile = signedInProfile()
        // The access token is an hour old for the server, which refuses it: the user stays.
        app.server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(2)))
        profile.menu(R.id.menu_logged_group_account_delete)
        // The delete item opens a confirmation dialog; its positive button sends the request.
        profile.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.idleUntil { profile.snack() == "FORBIDDEN" })
        assertEquals("demo", profile.title)

        // With the server's clock back to now, the same steps delete the account, sign out and
        // leave nothing to confirm.
        app.server.setClock(Clock.systemUTC())
        profile.menu(R.id.menu_logged_group_account_delete)
        profile.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(app.idleUntil { profile.title == profile.getString(R.string.profile_setting_title) })
        assertNull(prefs.accessToken)
        assertFalse(app.server.confirm("demo@example.com"))
    }

    @Test
    fun mapResumeRefreshesATokenOlderThanAnHourAndPullsTheSettings() {
        signedInProfile()
        // Compared afterwards: the same token means no refresh happened, a different one means a
        // refresh did.
        val token = prefs.accessToken
        val serverVehicle = prefs.settingsSelectedVehicle

        // A fresh token is kept; the settings are pulled all the same.
        prefs.settingsSelectedVehicle = "7de25a64-e9fa-484f-bf99-d02b02cfb17d"
        // Leaving the profile resumes the map, whose settings pull overwrites the local vehicle
        // with the server's.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.idleUntil { page() is FragmentMap && prefs.settingsSelectedVehicle == serverVehicle })
        assertEquals(token, prefs.accessToken)
        app.idleUntil(1_000) { false } // any other pull still under way lands first

        // An hour later (the app's last refresh and the server's clock), the token is refreshed
        // first, else the settings pull would be refused.
        GlobalContext.get().get<InMemoryStorage>().save(
            InMemoryStorageLastTokenRefresh.RefreshTokenValues(Date(System.currentTimeMillis() - 3_700_000)),
            InMemoryStorageLastTokenRefresh
        )
        // 65 minutes ahead puts the token past the server's hour and matches the last refresh
        // saved 3,700,000 ms (about 61.7 minutes) ago.
        app.server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofMinutes(65)))
        prefs.settingsSelectedVehicle = "7de25a64-e9fa-484f-bf99-d02b02cfb17d"
        // Going to the profile and back gives the map a new resume, which now sees the old refresh
        // time.
        main.findViewById<View>(R.id.buttonProfile).performClick()
        assertTrue(app.idleUntil { page() is FragmentProfile })
        main.onBackPressedDispatcher.onBackPressed()

        // Both must hold together: a new access token, and the server's vehicle, which the pull
        // brings back only with a valid token.
        assertTrue(app.idleUntil { page() is FragmentMap && prefs.accessToken != token && prefs.settingsSelectedVehicle == serverVehicle })
        assertNotNull(prefs.refreshToken)
    }
}
