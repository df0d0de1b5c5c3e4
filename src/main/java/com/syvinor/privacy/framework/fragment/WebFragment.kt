/*
 * Shows a web page inside a fragment whose view model comes from Koin. The progress bar stays
 * visible until the WebView reports that a page has finished. Subclasses supply only url, and
 * bindViewModel configures the WebView and loads that URL.
 */
package com.syvinor.privacy.framework.fragment

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.FragmentWebBinding
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A page of the settings graph that shows the web page at url.
 */
abstract class WebFragment : BaseFragment<FragmentWebBinding, WebViewModel>(), WebNavigator {

    /**
     * Read once in bindViewModel; changing it afterwards does not reload the page.
     */
    abstract val url: String

    override val layoutId: Int = R.layout.fragment_web

    override val mViewModel: WebViewModel by viewModel()

    /**
     * The cast throws if this fragment is hosted by any activity other than MainActivity.
     */
    override fun convertActivity(): MainActivity = baseActivity as MainActivity

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindViewModel() {
        // Scripts on the loaded page run only because of this setting.
        viewDataBinding.webView.settings.javaScriptEnabled = true
        viewDataBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // This runs on every finished page, including redirects, and nothing shows the bar
                // again afterwards.
                viewDataBinding.progressBar.visibility = View.GONE
            }
        }
        // Loading starts after the client is set, so the first onPageFinished reaches the callback
        // above.
        viewDataBinding.webView.loadUrl(url)
    }
}
