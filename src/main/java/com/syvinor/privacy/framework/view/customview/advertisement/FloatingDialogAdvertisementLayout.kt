/*
 * Frame layout that holds a banner ad taken from AdvertisementRepository and runs its own
 * Lifecycle, driven by view events. On construction the view registers as an observer of its own
 * registry, moves to STARTED and calls initialize. initialize shows the banner only when
 * BillingPreference reports both isTrial and floatingDialogAdvertisement; otherwise it hides the
 * layout. Attaching and gaining window focus move the registry up, and losing focus and saving
 * state move it down. Detaching destroys it, which through onDestroy drops the ad reference.
 */
package com.syvinor.privacy.framework.view.customview.advertisement

import ad.helper.openbidding.adview.BidmadBannerAd
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import com.ralvenix.billing.preference.BillingPreference
import com.ralvenix.framework.controller.Controller
import com.ralvenix.framework.di.extentions.getKoin
import com.syvinor.privacy.framework.repository.AdvertisementRepository

class FloatingDialogAdvertisementLayout : FrameLayout, LifecycleOwner,
    LifecycleObserver, Controller {
    /**
     * Resolved from Koin on first use, so it is looked up only when initialize takes the branch
     * that shows the banner.
     */
    private val repository: AdvertisementRepository by lazy {
        getKoin().get()
    }
    /**
     * Null until initialize takes an ad from the repository, and null again after onDestroy.
     */
    private var adView: BidmadBannerAd? = null
    private val lifecycleRegistry = LifecycleRegistry(this)

    private fun init(attrs: AttributeSet) {
        // The observer is added before the first event so that the annotated methods below receive
        // ON_START.
        lifecycleRegistry.addObserver(this)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        initialize()
    }

    /**
     * Clears the ad reference directly without moving the registry to DESTROYED.
     */
    override fun finish() {
        onDestroy()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    /**
     * This is the constructor used when the layout is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }


    override fun initialize() {
        val billingPreference = BillingPreference
        if (billingPreference.isTrial && billingPreference.floatingDialogAdvertisement) {
            this.visibility = View.VISIBLE
            // The !! operators below throw NullPointerException if no ad comes back or the ad has
            // no view.
            adView = repository.popAdvertisement()
            // Detach the ad view from any previous parent before adding it here
            (adView!!.view!!.parent as? ViewGroup)?.removeAllViews()
            addView(adView!!.view)
        } else {
            this.visibility = View.GONE
        }
    }

    @CallSuper
    override fun onAttachedToWindow() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        super.onAttachedToWindow()
    }


    @CallSuper
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // ON_DESTROY reaches onDestroy through the annotated observer, which nulls adView.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    @CallSuper
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // The state is taken first, then ON_STOP moves the registry down to CREATED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        return superState
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateEvent(lifecycle: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }


    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            // Gaining focus moves the registry to RESUMED; losing focus moves it back to STARTED
            // through ON_PAUSE.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }


    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        adView = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }
}
