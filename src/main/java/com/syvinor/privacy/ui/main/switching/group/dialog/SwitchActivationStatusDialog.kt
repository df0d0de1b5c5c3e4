/*
 * Bottom dialog that counts down the time left from TimeCheckController and offers the same
 * purchase and reward-ad actions as the option dialog. bindViewModel starts a one-second Rx
 * interval and keeps it in compositeDisposable. On the main thread, each tick redraws the time
 * text and the progress bar. When the remaining time reaches zero, it asks the navigator to
 * refresh its own UI and closes the dialog. onDestroy disposes the timer.
 */
package com.syvinor.privacy.ui.main.switching.group.dialog

import com.ralvenix.notification_switch.controller.TimeCheckController
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomSwitchActivationStatusBinding
import com.syvinor.privacy.framework.view.BaseBottomDialog
import com.syvinor.privacy.ui.main.switching.group.SwitcingGroupNavigator
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class SwitchActivationStatusDialog(override val mViewModel: SwitchingGroupViewModel) :
    BaseBottomDialog<DialogBottomSwitchActivationStatusBinding, SwitchingGroupViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_switch_activation_status
    }


    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    // Splits the remaining time into hours, minutes and seconds and updates the progress bar
    private fun refreshUi(){
        val gapTime = TimeCheckController.gapTime()
        // Example: a gap of 3,725,000 ms gives 1 hour, leaving 125,000 ms. That gives 2 minutes,
        // leaving 5,000 ms, which gives 5 seconds. Integer division drops any leftover
        // milliseconds.
        val hours = gapTime / TimeUnit.HOURS.toMillis(1)
        val hoursAsMillis = hours * TimeUnit.HOURS.toMillis(1)
        val gapTimeAfterHours = gapTime - hoursAsMillis
        val minutes = gapTimeAfterHours / TimeUnit.MINUTES.toMillis(1)
        val minutesAsMillis = minutes * TimeUnit.MINUTES.toMillis(1)
        val gapTimeAfterMinutes = gapTimeAfterHours - minutesAsMillis
        val seconds = gapTimeAfterMinutes / TimeUnit.SECONDS.toMillis(1)
        val binding = this.viewDataBinding as DialogBottomSwitchActivationStatusBinding
        binding.textViewTime.text = getString(R.string.time_format, hours, minutes, seconds)
        // The bar's max is increaseInTime and its progress is the remaining gap, so the bar
        // empties as time runs out. Both values are narrowed to Int.
        binding.progressBar.max = TimeCheckController.increaseInTime().toInt()
        binding.progressBar.progress = gapTime.toInt()
    }

    override fun bindViewModel() {
        val intervalSubscription = Observable.interval(1, TimeUnit.SECONDS)
            .startWith(0L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                },
                onNext = {
                    if(TimeCheckController.gapTime() > 0){
                        refreshUi()
                    }else{
                        (this.mViewModel.navigator as SwitcingGroupNavigator?)?.refreshUi()
                        dismiss()
                    }
                })

        (this.viewDataBinding as DialogBottomSwitchActivationStatusBinding).button.setOnClickListener {
            (this.mViewModel.navigator as SwitcingGroupNavigator?)?.showPurchasePage()
            dismiss()
        }

        (this.viewDataBinding as DialogBottomSwitchActivationStatusBinding).textView.setOnClickListener {
            (this.mViewModel.navigator as SwitcingGroupNavigator?)?.showRewardAd()
            dismiss()
        }

        // Holding the subscription here lets onDestroy stop the ticks, which would otherwise keep
        // coming after the dialog closes.
        compositeDisposable.add(intervalSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }
}
