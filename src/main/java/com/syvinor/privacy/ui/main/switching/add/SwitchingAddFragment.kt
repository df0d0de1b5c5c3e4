/*
 * Screen for adding a switching entry. It registers itself as the navigator of its Koin-provided
 * view model, so the view model drives navigation and dialogs through the callbacks here. Picker
 * dialogs are built around the view model or its start and end time holders, and the most recent
 * one is kept so it can be dismissed later. A guide item in the options menu opens the guide page.
 */
package com.syvinor.privacy.ui.main.switching.add

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.view.drawToBitmap
import androidx.navigation.fragment.findNavController

import com.ralvenix.framework.analytics.ScreenEvent
import com.ralvenix.framework.analytics.ScreenEventProvicdable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.FragmentMainSwtichingAddBinding
import com.syvinor.privacy.framework.analytics.names.ScreenEventNames
import com.syvinor.privacy.framework.analytics.names.ScreenTypes
import com.syvinor.privacy.framework.view.BaseFragment
import com.syvinor.privacy.framework.view.TimePickerBottomDialog
import com.syvinor.privacy.ui.main.MainActivity
import com.syvinor.privacy.ui.main.switching.add.select.dialog.message.SelectMeaageProfileBottomDialog
import com.syvinor.privacy.ui.main.switching.add.select.dialog.screen.SelectScreenBottomDialog
import com.syvinor.privacy.ui.main.switching.add.select.dialog.target.SelectTargetBottomDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

open class SwitchingAddFragment : BaseFragment<FragmentMainSwtichingAddBinding, SwitchingAddViewModel>(), SwitchingAddNavigator, ScreenEventProvicdable {

    override val titleResourceId: Int = com.ralvenix.common_resources.R.string.title_add
    override val layoutId: Int = R.layout.fragment_main_swtiching_add
    /**
     * The Koin delegate resolves the view model lazily, on first access; SwitchingEditFragment
     * overrides this with its own view model type.
     */
    override val mViewModel: SwitchingAddViewModel by viewModel()
    override val screenEventName: ScreenEvent = ScreenEvent(ScreenEventNames.Switching_Add, ScreenTypes.Show)

    override fun bindNavigator() {
        mViewModel.navigator = this
    }

    override fun convertActivity(): MainActivity = baseActivity as MainActivity

    /**
     * drawToBitmap throws if the image view has not been laid out yet, so this is only usable once
     * the view is on screen.
     */
    override fun takeProfileImage(): Bitmap = viewDataBinding.imageViewSwtiching.drawToBitmap()

    /**
     * Holds only the most recently shown dialog: each show call replaces it, so dialogDismiss
     * closes the latest dialog and no earlier one.
     */
    var dialog: BottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected callbacks
        // are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_switch_add, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.switching_guide -> {
                showGuidePage()
                // Returning true marks the click as handled; any other item id falls through to
                // the superclass.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /* - Navigator - */

    override fun popUpPage() {
        findNavController().popBackStack()
    }

    override fun showGuidePage() {
        showPage(SwitchingAddFragmentDirections.actionSwitchingAddGuide())
    }

    override fun showSelectScreenDialog() {
        // Each selection dialog receives the view model itself rather than a copy of its values.
        dialog = SelectScreenBottomDialog(mViewModel)
        showDialog(dialog!!)
    }

    override fun showSelectMessageProfileDialog() {
        dialog = SelectMeaageProfileBottomDialog(mViewModel)
        showDialog(dialog!!)
    }

    override fun showSelectTargetDialog() {
        dialog = SelectTargetBottomDialog(mViewModel)
        showDialog(dialog!!)
    }

    override fun showStartTimePickerDialog() {
        // The builder is given the view model's startTime holder; the end-time picker below is
        // built the same way with endTime.
        dialog = TimePickerBottomDialog.Builder(mViewModel.startTime).build()
        dialog?.let {
            showDialog(it)
        }
    }

    override fun showEndTimePickerDialog() {
        dialog = TimePickerBottomDialog.Builder(mViewModel.endTime).build()
        dialog?.let {
            showDialog(it)
        }
    }

    override fun dialogDismiss() {
        // Does nothing when no dialog has been shown yet.
        dialog?.dismiss()
    }

    /**
     * Left empty here; SwitchingEditFragment overrides it to fill the view model from its
     * navigation argument.
     */
    override fun bindViewModel() {
    }

}
