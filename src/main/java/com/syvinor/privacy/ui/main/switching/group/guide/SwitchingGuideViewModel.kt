package com.syvinor.privacy.ui.main.switching.group.guide

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import com.ralvenix.framework.custom.view.ShapedBackgroundIconView
import com.ralvenix.framework.repository.EmptyRepository
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class SwitchingGuideViewModel(override val repository: EmptyRepository) : BaseViewModel(repository) {

    private val grayDot = "#e3e3e3"
    private val blueDot = "#1675ff"
    private val timer = SerialDisposable().also { addDisposable(it) }
    /**
     * Every two seconds, swaps the blue dot and the image. The first switch comes after two
     * seconds, so the layout's starting state shows first. The list must not be empty, because
     * first() throws on an empty list. A later call, from a new view, ends the timer that held
     * the views before it.
     */
    fun load(list: List<ShapedBackgroundIconView>, imageView: ImageView) {
        // True means the next tick shows page 2. It is flipped after every tick.
        var flag = true
        timer.set(Observable.interval(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                },
                onNext = {
                    if (flag) {
                        list.first()
                            .setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor(grayDot)))
                        list.last()
                            .setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor(blueDot)))

                        imageView.setImageResource(R.drawable.img_switch_guide_2)
                    } else {
                        list.last()
                            .setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor(grayDot)))
                        list.first()
                            .setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor(blueDot)))

                        imageView.setImageResource(R.drawable.img_switch_guide_1)
                    }
                    flag = !flag
                }
            )
        )
    }

    fun ok() {
        // Turns the guide preference off before going back.
        AppPreference.isSwichingGuideEnabled = false
        (this.navigator as SwitcingGuideNavigator?)?.backPage()
    }
}
