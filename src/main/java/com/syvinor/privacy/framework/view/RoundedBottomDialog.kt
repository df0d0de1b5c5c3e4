/*
 * Base for bottom-sheet dialogs that share one look: subclasses supply the binding and view model
 * types, and this class returns a fixed binding variable id and the BottomSheetDialogTheme style,
 * then builds each dialog as a BottomSheetDialog using that style.
 */
package com.syvinor.privacy.framework.view

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.ralvenix.framework.view.AbstractBottomDialog
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvinor.privacy.R

abstract class RoundedBottomDialog<V : ViewDataBinding, T : BaseViewModel> :
    AbstractBottomDialog<V, T>() {
    // Generated data binding variable id
    private val bindingVariable: Int = 5

    override fun getBindingVariable(): Int {
        return bindingVariable
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme resolves through the getTheme override above, so every subclass's sheet gets
        // BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }
}
