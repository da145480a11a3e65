/*
 * Declares two top-level mutable battery values, defaulting to 20 and 80.
 */
@file:JvmName("MainActivityKt")

package fr.zalsarel.app.ui.main

var batteryStart: Int = 20

var batteryEnd: Int = 80
