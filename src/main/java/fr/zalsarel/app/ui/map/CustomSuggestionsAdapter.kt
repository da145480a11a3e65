/*
 * Shows search suggestions from a cursor as dropdown rows, inflating one row layout and filling
 * its two text lines from each row.
 */
package fr.zalsarel.app.ui.map

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter
import fr.zalsarel.app.R

/**
 * Starts with no cursor, so the list stays empty until one is supplied.
 */
class CustomSuggestionsAdapter (context: Context) : CursorAdapter(context, null, 0) {

    val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        return inflater.inflate(R.layout.search_bar_dropdow, parent, false)
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // Columns 1 and 2 are read by position, so the cursor must put title and subtitle there.
        val titleIndex = cursor.getString(1)
        val subtitleIndex = cursor.getString(2)
        val titleTextView = view.findViewById<TextView>(android.R.id.text1)
        val subtitleTextView = view.findViewById<TextView>(android.R.id.text2)
        titleTextView.text = titleIndex
        subtitleTextView.text = subtitleIndex
    }
}
