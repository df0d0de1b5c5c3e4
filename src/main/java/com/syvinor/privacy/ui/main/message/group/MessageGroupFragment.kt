/*
 * Shows the message groups in a recycler view and acts as the view model's navigator, turning list
 * actions into dialogs and navigation: detail, delete, hide, options and target-app selection. On
 * create, it asks the system to rebind the notification listener service when the app is already
 * an enabled listener. On each resume it walks a fixed chain of checks: notification access,
 * overlay permission, manual target app list, a one-time storage or media permission request, and
 * finally the GDPR consent check. The consent check starts an asynchronous UMP request, and the
 * callbacks in MessageGroupConsentListener write consentForm and read consentInformation.
 */
package com.syvinor.privacy.ui.main.message.group

import android.Manifest
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.service.notification.NotificationListenerService
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.navArgs
import com.ralvenix.common_resources.R as CommonR
import com.ralvenix.framework.analytics.AnalyticsEvent
import com.ralvenix.framework.analytics.ScreenEvent
import com.ralvenix.framework.analytics.ScreenEventProvicdable
import com.ralvenix.framework.utils.AndroidVersions
import com.ralvenix.framework.utils.PermissionUtil
import com.ralvenix.notification_listen.preference.ChangeListenPreference
import com.ralvenix.notification_listen.service.NotificationChangeListenerService
import com.google.android.material.snackbar.Snackbar
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.syvinor.privacy.R
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.databinding.FragmentMainMessageGroupBinding
import com.syvinor.privacy.framework.analytics.names.EventNames
import com.syvinor.privacy.framework.analytics.names.ScreenEventNames
import com.syvinor.privacy.framework.analytics.names.ScreenTypes
import com.syvinor.privacy.framework.analytics.providers.EventBundles
import com.syvinor.privacy.framework.service.floating.FloatingManager
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.framework.view.ConfirmBottomDialog
import com.syvinor.privacy.ui.guide.GuideActivity
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.main.message.group.adapter.MessageGroupAdapter
import com.syvinor.privacy.ui.main.message.group.dialog.MessageGroupOptionDialog
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel
import com.syvinor.privacy.ui.main.message.group.target.SelectTargetAppBottomDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

open class MessageGroupFragment : BaseFragment<FragmentMainMessageGroupBinding, MessageGroupViewModel>(),
                             MessageGroupNavigator, ScreenEventProvicdable {


    override val mViewModel: MessageGroupViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_main_message_group

    @StringRes
    override val titleResourceId: Int = CommonR.string.title_message

    /**
     * This name is open, so a subclass can report a different analytics event when showDetailPage
     * opens a group.
     */
    open val chatClickEventName = EventNames.Chat_Room_Click

    private val args : MessageGroupFragmentArgs by navArgs()

    /**
     * Stays null until MessageGroupConsentListener sets it once a form has loaded.
     */
    var consentForm : ConsentForm? = null
    /**
     * Decides whether loadHistory receives the navigation argument's uniqueKey, and is meant to be
     * true only for the first bindViewModel.
     */
    open var landingFlag = true
    /**
     * Makes showStoragePermissionDialog run at most once per fragment instance; later resumes that
     * pass the earlier checks go on to checkGdpr.
     */
    var showPermission = false

    /**
     * Assigned only in checkGdpr, and the consent listener reads it, so any read before checkGdpr
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation

    override val screenEventName: ScreenEvent = ScreenEvent(ScreenEventNames.Chat, ScreenTypes.Show)

    override fun bindNavigator() {
       mViewModel.navigator = this
    }

    override fun bindViewModel() {
        convertActivity().getSupportActionBar()?.let {
            it.setTitle(titleResourceId)
        }
        val adapter : MessageGroupAdapter = MessageGroupAdapter(viewLifecycleOwner, mViewModel)
        viewDataBinding.recyclerView.setAdapter(adapter)
        // For example, if the first bind has uniqueKey "k" in its arguments, loadHistory("k")
        // runs. If the view is bound again after setLandingFlag, loadHistory(null) runs, so the
        // argument applies only once.
        mViewModel.loadHistory(if(landingFlag) args.uniqueKey else null)

        context?.let {
            mViewModel.cancelNotification(it)
        }

        // Clears the landing flag after the first load; a subclass that overrides setLandingFlag
        // can change this behaviour.
        setLandingFlag()
    }

    override fun checkGdpr() {
        // Does nothing while the fragment is detached or has no view, so the consent request is
        // not started on such a call.
        if (isAdded && view != null) {
            // Uses default request parameters, with no debug settings or age tag applied.
            var params: ConsentRequestParameters = ConsentRequestParameters.Builder().build()
            val consentInformation: com.google.android.ump.ConsentInformation =
                UserMessagingPlatform.getConsentInformation(baseActivity)


            // Success goes to MessageGroupConsentListener, which may load and show a form; the
            // failure listener below takes no action.
            consentInformation.requestConsentInfoUpdate(
                baseActivity, params,
                MessageGroupConsentListener(this),
                object : OnConsentInfoUpdateFailureListener {

                    override fun onConsentInfoUpdateFailure(formError: FormError) {
                    }
                }
            )

            // Assigned after the request has been started; the listener's callbacks read this
            // field through the fragment.
            this.consentInformation = consentInformation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        context?.let {context ->
            if(NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)){

                // NotificationListenerService.requestRebind is available from API 24; when
                // AndroidVersions.isOVerNougat() is false, the else branch instead enables the
                // listener component with DONT_KILL_APP, so the running process is not killed.
                if(AndroidVersions.isOVerNougat()) {
                    NotificationListenerService.requestRebind(
                        ComponentName(
                            context,
                            NotificationChangeListenerService::class.java
                        )
                    )
                }else{
                    context.packageManager.setComponentEnabledSetting(
                        ComponentName(context, NotificationChangeListenerService::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_message_group, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the message_hidden item is handled here; every other item goes to the superclass.
        return if(item.itemId == R.id.message_hidden) {
            showGroupHiddenPage()
            true
        }else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The checks run in priority order and at most one happens per resume. For example, with
        // notification access granted, the overlay disabled and floatingPermissionFirstRequest
        // true, the guide opens with its extra string and GDPR is not checked on that resume.
        val notificationPermission = NotificationManagerCompat.getEnabledListenerPackages(convertActivity()).contains(convertActivity().packageName)
        if(!notificationPermission){
            startActivity(GuideActivity::class)
        }else if(!FloatingManager.enabled(convertActivity()) && AppPreference.floatingPermissionFirstRequest){
            startActivity(GuideActivity::class, "Ovelay")
        }else if(notificationPermission && !ChangeListenPreference.manualTargetAppList){
            // Repeats on each resume while manualTargetAppList stays false, which holds back the
            // permission request and the GDPR check.
            showSelectTargetDialog()
        }else if(notificationPermission && !showPermission) {
            showPermission = true
            showStoragePermissionDialog()
        }else{
            // Reached only with notification access on, no overlay step pending, a manual target
            // list set and the permission request already made.
            checkGdpr()
        }
    }

    open fun setLandingFlag(){
        landingFlag = false
    }

    override fun showBottomOption(view: View, groupModel: MessageGroupModel): Boolean {
        // Always returns true, which tells the caller that the event was handled.
        showDialog(MessageGroupOptionDialog(groupModel, mViewModel))
        return true
    }

    override fun showDeleteOption(model: MessageGroupModel) {
        // Cancel sits on the left, and a red delete sits on the right; only the right button's
        // action removes the model through the view model.
        showDialog(ConfirmBottomDialog.Builder()
            .leftButtonColor(R.color.font_color_blue)
            .rightButtonColor(R.color.font_color_red)
            .leftButtonText(CommonR.string.cancel)
            .rightButtonText(CommonR.string.delete)
            .titleText(getString(CommonR.string.message_group_delete_title))
            .rightClickAction {
                mViewModel.delete(model)
            }.build()
        )
    }

    override fun showDetailPage(groupModel: MessageGroupModel) {
        // Logs the configured event with the group's package name before it navigates to the
        // detail destination with the group as the argument.
        send(AnalyticsEvent(chatClickEventName, EventBundles.PackageName.putValue(groupModel.packageName)))
        showPage(
            MessageGroupFragmentDirections.actionMessageDetail(groupModel)
        )
    }

    override fun showGroupHiddenPage() {
        showPage(R.id.action_hidden_message)
    }

    override fun showHideOption(model: MessageGroupModel) {
        // Same layout as the delete confirmation, except that both buttons are blue and the right
        // one hides the group.
        showDialog(ConfirmBottomDialog.Builder()
            .leftButtonColor(R.color.font_color_blue)
            .rightButtonColor(R.color.font_color_blue)
            .leftButtonText(CommonR.string.cancel)
            .rightButtonText(CommonR.string.hidden)
            .titleText(getString(CommonR.string.message_group_hidden_title))
            .rightClickAction {
                mViewModel.hide(model)
            }.build()
        )
    }

    override fun showSelectTargetDialog() {
        showDialog(SelectTargetAppBottomDialog(mViewModel))
    }

    override fun showStoragePermissionDialog() {

        // Needs an attached fragment with a view, because the snackbar is anchored to that view.
        if(isAdded && view != null) {
            val snackbarMultiplePermissionsListener =
                SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                    view,
                    CommonR.string.storage_permission_request
                )
                    .withOpenSettingsButton(CommonR.string.title_setting)
                    .withCallback(object : Snackbar.Callback() {
                        override fun onShown(snackbar: Snackbar) {
                            // Event handler for when the given Snackbar is visible
                        }

                        override fun onDismissed(snackbar: Snackbar, event: Int) {
                            // Event handler for when the given Snackbar has been dismissed
                        }
                    })
                    .build()

            // On API 33 and above it asks for READ_MEDIA_IMAGES and POST_NOTIFICATIONS, and on
            // older versions for external storage read and write. If any of them is denied, the
            // snackbar offers a button that opens the settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Dexter.withActivity(convertActivity())
                    .withPermissions(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                    .withListener(
                        snackbarMultiplePermissionsListener
                    )
                    .check()
            } else {
                Dexter.withActivity(convertActivity())
                    .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .withListener(
                        snackbarMultiplePermissionsListener
                    )
                    .check()
            }
        }
    }

    override fun convertActivity() : MainActivity {
        // Throws ClassCastException if the host activity is not a MainActivity; the action bar
        // setup, onResume checks and permission request all depend on this cast.
        return baseActivity as MainActivity
    }
}
