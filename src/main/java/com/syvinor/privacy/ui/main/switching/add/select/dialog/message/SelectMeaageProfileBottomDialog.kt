/*
 * Bottom sheet that edits a message profile in the SwitchingAddViewModel it is given: a title
 * typed into a text field and a list of message texts shown in a recycler view. bindViewModel
 * wires the toolbar, the add button, the profile image and the title field, and builds the adapter
 * from the model's text list or from a default list. Nothing goes back to the model until save is
 * pressed; save copies the adapter items and the field text into messageModel, calls
 * setMessageGroup and closes the sheet.
 */
package com.syvinor.privacy.ui.main.switching.add.select.dialog.message

import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import com.ralvenix.common_resources.R.string
import com.ralvenix.framework.R.drawable
import com.google.android.material.textfield.TextInputLayout
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.DialogBottomSwtichMessageProfileBinding
import com.syvinor.privacy.framework.view.BaseBottomDialog
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel
import com.syvinor.privacy.ui.main.switching.add.select.dialog.message.adapter.SelectMessageAdapter
import com.syvinor.privacy.ui.main.switching.add.select.dialog.message.color.SelectColorBottomDialog

class SelectMeaageProfileBottomDialog(mViewModel: SwitchingAddViewModel) : BaseBottomDialog<DialogBottomSwtichMessageProfileBinding, SwitchingAddViewModel>() {

    override val mViewModel: SwitchingAddViewModel = mViewModel

    override fun getLayoutId(): Int = R.layout.dialog_bottom_swtich_message_profile

    override fun bindViewModel() {
        // Resize mode on the sheet's own window keeps its layout above the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        with(viewDataBinding) {
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.save -> {
                        when {
                            else -> {
                                // Both values are stored before setMessageGroup runs, so it works
                                // with the edited list and title.
                                mViewModel.messageModel.textList.value = adapter.items
                                mViewModel.messageModel.title.value = editText.text.toString()
                                mViewModel.setMessageGroup()
                                this@SelectMeaageProfileBottomDialog.dismiss()
                            }
                        }
                    }
                }
                // Every menu click is reported as handled, including items other than save.
                true
            }
        }

        with(viewDataBinding) {
            floatingButtonAdd.setOnClickListener {
                adapter.addItem()
            }

            imageViewProfile.setOnClickListener {
                // The color dialog receives the model's color object itself and is hosted by this
                // sheet's child fragment manager.
                SelectColorBottomDialog(mViewModel.messageModel.color).show(childFragmentManager,"SelectColorBottomDialog")
            }
        }
        (mViewModel.messageModel.textList.value
            ?: listOf(getString(string.message_received), "")).toMutableList().also {
            // With no saved list, the adapter starts with two entries: the received-message text
            // and an empty one. toMutableList gives the adapter its own list that it can add to.
            adapter = SelectMessageAdapter(it)
            viewDataBinding.recyclerView.adapter =
                adapter
        }
        with(viewDataBinding) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val value = s?.toString().orEmpty()
                    val inputLayout = textInputLayout

                    val isTyping = editText.isFocused && value.isNotBlank()
                    toggleInputEndIcon(inputLayout, isTyping)
                }
            })

            editText.setOnFocusChangeListener { _, hasFocus ->
                toggleInputEndIcon(textInputLayout, hasFocus && !editText.text.isNullOrBlank())
            }

            textInputLayout.setEndIconOnClickListener {
                if (editText.isFocused) {
                    // Only the view model title is reset, and postValue delivers it later on the
                    // main thread; this handler does not change the field text.
                    mViewModel.messageModel.title.postValue("")
                }
            }
            if (mViewModel.messageModel.title.value==null){
                // The default title fills only the field, and it reaches the model title when save
                // is pressed.
                editText.setText(getString(string.new_message)
                )
            }
        }
    }

    // Shows the clear icon only while there is something to clear
    private fun toggleInputEndIcon(inputLayout: TextInputLayout, show: Boolean) {
        if (show) {
            inputLayout.setEndIconDrawable(drawable.ic_clear_text)
        } else {
            inputLayout.setEndIconDrawable(R.color.transparent)
        }
    }

    /**
     * Assigned in bindViewModel; the save and add listeners read it, so it must be set before
     * either of them fires.
     */
    lateinit var adapter: SelectMessageAdapter

}
