/*
 * Runs a web questionnaire for the user's vehicle and hands off to the native results screen. Once
 * the view exists, bind collects the view model's UI state and vehicle id while the view is
 * started. Each non-null id is appended to the base address, and the WebView is then configured
 * and loaded. Its client watches outgoing requests, and a request to the tariff results endpoint
 * is turned into navigation with that request's last path segment as the results id. When the
 * questionnaire page finishes loading, the UI state switches to idle.
 */
package fr.zalsarel.app.ui.mybestchargingcard.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.app.databinding.FragmentMyBestChargingCardWebviewBinding
import fr.zalsarel.app.ui.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FragmentMyBestChargingCardWebView : BaseFragment() {

  lateinit var binding: FragmentMyBestChargingCardWebviewBinding

  private val viewModel: FragmentMyBestChargingCardWebViewModel by viewModel()

  /**
   * The vehicle id is concatenated straight onto the end, so this string must end with the
   * vehicle_id parameter.
   */
  private val urlString = "https://mybestchargingcard.com/questions?app_token=YOUR_APP_TOKEN&vehicle_id="

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentMyBestChargingCardWebviewBinding.inflate(layoutInflater)
    binding.viewmodel = viewModel
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bind()
  }

  fun bind() {

    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.viewState.collect { state ->
        handleUIState(state)
      }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.vehicleId.collect {
        if (it != null) {
          val url = urlString + it
          binding.myBestChargingCardWebview.apply {
            // Each non-null vehicle id emission installs a new client and starts a fresh load.
            webViewClient = object : WebViewClient() {

              override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
              ): WebResourceResponse? {
                val uri = request?.url

                // The results request ends with the results id: open the native results screen instead
                if (uri.toString()
                    .contains("api.chargeprice.app/v1/my_best_tariffs/") && uri?.lastPathSegment != null
                ) {
                  // For example, a path ending in /my_best_tariffs/abc123 gives resultsId abc123.
                  val resultsId = uri.lastPathSegment!!
                  // The WebView calls shouldInterceptRequest off the main thread, so navigation is
                  // posted to the main dispatcher.
                  lifecycleScope.launch(Dispatchers.Main) {
                    findNavController().navigate(
                      FragmentMyBestChargingCardWebViewDirections.navigateMyBestChargingCardResults(
                        resultsId = resultsId
                      )
                    )
                  }
                  // An empty response keeps the WebView from fetching the real results, while null
                  // lets every other request load normally.
                  return WebResourceResponse("", "", null)
                }
                return null
              }

              override fun onPageFinished(view: WebView?, url: String?) {

                if (url?.contains("mybestchargingcard.com/questions") == true) {
                  handleUIState(UIState.Idle)
                }
              }
            }

            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            loadUrl(url)
          }
        }
      }

    }
  }

  override fun screenAnalyticsName(): String = "MY_BEST_CHARGING_CARD_WEBVIEW"
}
