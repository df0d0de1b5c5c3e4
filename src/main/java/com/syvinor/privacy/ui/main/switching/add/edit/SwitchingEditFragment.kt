/*
 * Reuses the add-switching screen and layout to edit an existing group. The view model is replaced
 * with SwitchingEditViewModel, so all inherited navigator callbacks and dialogs work on it. The
 * view model is filled from the switchingGroup navigation argument. The guide menu is replaced
 * with a delete item whose confirmation dialog deletes the group and leaves the screen.
 */
package com.syvinor.privacy.ui.main.switching.add.edit

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.navigation.fragment.navArgs

import com.ralvenix.framework.analytics.ScreenEvent
import com.syvinor.privacy.R
import com.syvinor.privacy.framework.analytics.names.ScreenEventNames
import com.syvinor.privacy.framework.analytics.names.ScreenTypes
import com.syvinor.privacy.framework.view.ConfirmBottomDialog
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class SwitchingEditFragment : SwitchingAddFragment(), SwitchingEditNavigator {

    override val titleResourceId: Int = com.ralvenix.common_resources.R.string.title_switching_edit
    override val layoutId: Int = R.layout.fragment_main_swtiching_add
    /**
     * Because this overrides the inherited property, bindNavigator and the parent's dialog
     * builders all receive the edit view model.
     */
    override val mViewModel: SwitchingEditViewModel by viewModel()
    override val screenEventName: ScreenEvent = ScreenEvent(ScreenEventNames.Switching_Edit, ScreenTypes.Show)
    /**
     * The navArgs delegate reads the fragment's arguments lazily and throws if the fragment was
     * started without them.
     */
    private val args: SwitchingEditFragmentArgs by navArgs()


    override fun bindViewModel() {
        val group = args.switchingGroup
        mViewModel.id = group.id
        mViewModel.load(group.groupKey)
        // postValue hands each value to the main thread asynchronously, so the holders do not show
        // the new values immediately after these calls.
        mViewModel.messageModel.textList.postValue(group.text)
        mViewModel.messageModel.title.postValue(group.title)
        mViewModel.messageModel.color.postValue(group.color)
        // The stored start/end pair is split into the two separate time holders used by the
        // pickers.
        mViewModel.startTime.postValue(group.startEndTime.startTime())
        mViewModel.endTime.postValue(group.startEndTime.endTime())
        mViewModel.shuffleMode.postValue(group.shuffle)
        mViewModel.screenType.postValue(group.type)
        mViewModel.timeSetting.postValue(group.timeSetting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Super is not called, so only the edit menu is inflated and the parent's guide item does
        // not appear.
        inflater.inflate(R.menu.menu_switch_edit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.switching_delete -> {
                showDeleteConfirmDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showDeleteConfirmDialog() {
        // Kept in a local variable rather than the inherited dialog field, so dialogDismiss does
        // not close this dialog.
        val dialog = ConfirmBottomDialog.Builder()
            .leftButtonColor(R.color.font_color_blue)
            .rightButtonColor(R.color.font_color_red)
            .leftButtonText(com.ralvenix.common_resources.R.string.cancel)
            .rightButtonText(com.ralvenix.common_resources.R.string.delete)
            .titleText(getString(com.ralvenix.common_resources.R.string.switching_edit_delete))
            .rightClickAction {
                // The group is deleted before the screen is popped, and only when the right-hand
                // delete button is pressed.
                mViewModel.delete()
                popUpPage()
            }.build()
        showDialog(dialog)
    }
}
