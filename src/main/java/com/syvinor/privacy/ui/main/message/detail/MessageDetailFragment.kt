/*
 * Shows one message group as a chat screen. It reads the group from navigation arguments, has the
 * view model load it, and fills a recycler view through an adapter that shares that view model.
 * Star and mute toggles run through view-model observables; on completion the local model flips
 * its flag, an analytics event is sent, and the options menu is invalidated so
 * onPrepareOptionsMenu shows the matching item of each on/off pair. The view model calls back
 * through the navigator methods to open an image preview or to offer launching the group's source
 * app, and all of these read messengerGroupModel, which bindViewModel sets.
 */
package com.syvinor.privacy.ui.main.message.detail

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.navigation.fragment.navArgs
import com.ralvenix.framework.analytics.AnalyticsEvent
import com.ralvenix.framework.analytics.ScreenEvent
import com.ralvenix.framework.analytics.ScreenEventProvicdable
import com.ralvenix.framework.utils.system.PackageUtils
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.FragmentMainMessageDetailBinding
import com.syvinor.privacy.framework.analytics.names.EventNames
import com.syvinor.privacy.framework.analytics.names.ScreenEventNames
import com.syvinor.privacy.framework.analytics.names.ScreenTypes
import com.syvinor.privacy.framework.analytics.providers.EventBundles
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.framework.view.ConfirmBottomDialog
import com.syvinor.privacy.framework.view.customview.FirstItemDecorationSpace
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.main.message.detail.adapter.MessageDetailAdapter
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel
import io.reactivex.rxkotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageDetailFragment : BaseFragment<FragmentMainMessageDetailBinding, MessageDetailViewModel>(), MessageDetailNavigator, ScreenEventProvicdable {

    private val args: MessageDetailFragmentArgs by navArgs()

    override val mViewModel: MessageDetailViewModel by viewModel()

    override val layoutId = R.layout.fragment_main_message_detail

    override val screenEventName = ScreenEvent(ScreenEventNames.Chat_Room, ScreenTypes.Show)

    override val titleResourceId = com.ralvenix.common_resources.R.string.title_message_detail

    /**
     * Set only in bindViewModel; the menu, dialog and launch code read it, and only
     * onPrepareOptionsMenu checks that it is initialized.
     */
    lateinit var messengerGroupModel: MessageGroupModel

    override fun bindNavigator() { mViewModel.navigator = this }

    override fun bindViewModel() {
        messengerGroupModel = args.messageGroup
        // Re-prepares the menu now that the model is set, since an earlier preparation skipped the
        // visibility updates.
        convertActivity().invalidateOptionsMenu()
        mViewModel.load(messengerGroupModel)
        viewDataBinding.recyclerView.adapter = MessageDetailAdapter(viewLifecycleOwner, mViewModel)
        context?.let { viewDataBinding.recyclerView.addItemDecoration(FirstItemDecorationSpace(it, 1, 15)) }

        convertActivity().supportActionBar?.let {
            // Titles longer than 16 characters are cut, e.g. a 20-character title becomes its
            // first 16 characters plus "...", 19 in all; 16 or fewer stay unchanged.
            val title = if (messengerGroupModel.title.length > 16) messengerGroupModel.title.take(16) + "..." else messengerGroupModel.title
            it.title = title
        }

        // Each emission of text goes to the activity with readStatus false; observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        mViewModel.text.observe(viewLifecycleOwner, { convertActivity().applyMessageGroup(it, readStatus = false) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_message_detail, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The on and off items share one handler. The flag flips only when the observable
            // completes, e.g. star false becomes true, Bookmark_On is sent and the favourite-on
            // item becomes the visible one.
            R.id.message_favourite_on, R.id.message_favourite_off -> {
                mViewModel.starObservable(messengerGroupModel)
                        .subscribeBy(onComplete = {
                            messengerGroupModel.star = !messengerGroupModel.star
                            if (messengerGroupModel.star) {
                                send(AnalyticsEvent(EventNames.Chat_Room_Bookmark_On, EventBundles.On.bundle))
                            } else {
                                send(AnalyticsEvent(EventNames.Chat_Room_Bookmark_Off, EventBundles.Off.bundle))
                            }
                            convertActivity().invalidateOptionsMenu()
                        })
                // Consumes the click at once, before the toggle has completed.
                true
            }

            R.id.message_mute_on, R.id.message_mute_off -> {
                // Same flow as the favourite toggle, applied to the mute flag and the mute events.
                mViewModel.muteObservable(messengerGroupModel)
                        .subscribeBy(onComplete = {
                            messengerGroupModel.mute = !messengerGroupModel.mute
                            if (messengerGroupModel.mute) {
                                send(AnalyticsEvent(EventNames.Chat_Room_Mute_On, EventBundles.On.bundle))
                            } else {
                                send(AnalyticsEvent(EventNames.Chat_Room_Mute_Off, EventBundles.Off.bundle))
                            }
                            convertActivity().invalidateOptionsMenu()
                        })
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val favouriteOn = menu.findItem(R.id.message_favourite_on)
        val favouriteOff = menu.findItem(R.id.message_favourite_off)
        val muteOn = menu.findItem(R.id.message_mute_on)
        val muteOff = menu.findItem(R.id.message_mute_off)
        // The menu can be prepared before bindViewModel has set the model
        if (::messengerGroupModel.isInitialized) {
            // Exactly one item of each on/off pair is visible, chosen by the current flag.
            favouriteOn.isVisible = messengerGroupModel.star
            favouriteOff.isVisible = !messengerGroupModel.star
            muteOn.isVisible = messengerGroupModel.mute
            muteOff.isVisible = !messengerGroupModel.mute
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun showImagePreview(model: MessageDetailModel) {
        // Hides the action bar before navigating to the preview page.
        convertActivity().supportActionBar?.hide()
        showPage(MessageDetailFragmentDirections.actionImagePreview(model))
    }

    override fun showStartAnotherAppOption() {
        context?.let { context ->
            val appName = PackageUtils.getAppName(context, messengerGroupModel.packageName)
            // The right button runs startAnotherApp; the left button only gets a label, and no
            // action is set for it here.
            ConfirmBottomDialog.Builder().apply {
                leftButtonColor(R.color.font_color_blue)
                rightButtonColor(R.color.font_color_blue)
                leftButtonText(com.ralvenix.common_resources.R.string.cancel)
                rightButtonText(com.ralvenix.common_resources.R.string.move)
                // The title is formatted with the app name looked up for the group's package.
                val title = context.getString(com.ralvenix.common_resources.R.string.message_detail_another_app_start_title, appName)
                titleText(title)
                rightClickAction { startAnotherApp() }
                showDialog(build())
            }
        }
    }

    override fun startAnotherApp() {
        context?.let { context ->
            val intent = context.packageManager.getLaunchIntentForPackage(messengerGroupModel.packageName)
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launchable activity; that case shows a toast instead.
            if (intent != null) {
                // Lets the other app start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The request code is the intent's hash code modulo 10000, e.g. 123456789 gives
                // 6789; a negative hash gives a negative remainder.
                startActivityForResult(intent, intent.hashCode() % 10000)
                // Sent only after a launch was attempted, carrying the package name.
                send(AnalyticsEvent(EventNames.Chat_Room_App_Lauch_Click, EventBundles.PackageName.putValue(messengerGroupModel.packageName)))
            } else {
                showToast(com.ralvenix.common_resources.R.string.not_installed_app)
            }
        }
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any activity other than MainActivity.
     */
    override fun convertActivity() = baseActivity as MainActivity

}
