/*
 * Background job that loads url in an off-screen WebView, runs the command script once loading
 * finishes, and returns the script's result as the job's output data. The Single owns the WebView:
 * doOnEvent destroys it on success or error, while onStopped tears it down when the work is
 * cancelled.
 */
package com.ralvenix.framework.worker

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class ScrapperWorker(
    val context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    private lateinit var webView: WebView

    abstract val url: String
    abstract val command: String

    override fun createWork(): Single<Result> {
        return Single.create<Result> { emitter ->
            webView = WebView(context)
            // The command runs once the page has loaded.
            webView.webViewClient = object : WebViewClient() {
                // The result arrives JSON-encoded, so a script returning null or undefined yields
                // the text null and fails as Not found.
                override fun onPageFinished(view: WebView, loadedUrl: String?) {
                    view.evaluateJavascript(command) { result ->
                        if (result != null) {
                            if (result != "null") emitter.onSuccess(
                                Result.success(
                                    workDataOf(
                                        WorkerKeys.DATA_KEY to result
                                    )
                                )
                            ) else emitter.onError(Exception("Not found"))
                        } else emitter.onError(Exception("Timeout"))
                    }
                }
            }
            webView.loadUrl(url)
        }.doOnEvent { _, _ -> webView.destroy() }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun onStopped() {
        super.onStopped()
        // webView is assigned only once the Single from createWork is subscribed.
        if (this::webView.isInitialized) {
            webView.clearHistory()
            webView.clearCache(true)
            webView.loadUrl("about:blank")
            webView.onPause()
            webView.removeAllViews()
            webView.destroy()
        }
    }

}
