// Stand-in for Firebase (needs google-services config and Google Play services): only the members this app calls.
package com.google.firebase.ktx

/** The entry point the Firebase Kotlin extensions hang on. */
object Firebase
