/*
 * Builds the invoice-submission prompt, which is the prompt text followed by the contact email
 * address with the address in the primary color. It also makes the whole text view open an email
 * composer for that address. The JvmName annotation gives Java callers a fixed class name.
 */
@file:JvmName("FragmentExtensionsKt")

package fr.zalsarel.app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.fragment.app.Fragment
import fr.zalsarel.app.R

fun Fragment.setupInvoiceSubmissionText(textView: TextView) {
    val emailAddress = getString(R.string.email_contact)
    textView.text = getSubmitInvoiceViaEmailText(emailAddress)
    textView.setOnClickListener {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        try {
            // When no app handles mailto, the exception is caught and the tap does nothing.
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) { }
    }
}

private fun Fragment.getSubmitInvoiceViaEmailText(emailAddress: String): SpannableString {

    val termsRailText1 = getString(R.string.report_wrong_or_missing_price_submit_invoice)
    val termsRailText = "$termsRailText1 $emailAddress"

    val spannableString = SpannableString(termsRailText)

    val emailColor = ForegroundColorSpan(resources.getColor(R.color.colorPrimary, requireActivity().theme))

    // The span starts at the end of the prompt text, so it also covers the joining space. For
    // example, a 10-character prompt and a 12-character address give a span from 10 to 23.
    spannableString.setSpan(emailColor, termsRailText1.length, termsRailText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    return spannableString
}
