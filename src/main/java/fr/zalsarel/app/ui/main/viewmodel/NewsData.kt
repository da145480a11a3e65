/*
 * Release notes parsed by Gson from the update JSON, grouped into three lists.
 */
package fr.zalsarel.app.ui.main.viewmodel

data class NewsData(
    val features: List<String>,
    val improvements: List<String>,
    val fixes: List<String>
)
