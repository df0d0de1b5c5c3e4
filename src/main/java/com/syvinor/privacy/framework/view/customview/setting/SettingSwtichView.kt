/*
 * A settings row with a label from the switch_label attribute and a switch driven by a Boolean
 * LiveData. After construction, setModel hands the LiveData to the layout binding and mirrors each
 * of its values onto the switch.
 */
package com.syvinor.privacy.framework.view.customview.setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import com.syvinor.privacy.R
import com.syvinor.privacy.databinding.ViewSettingSwitchItemBinding

class SettingSwtichView : LinearLayoutCompat {

    private lateinit var binding: ViewSettingSwitchItemBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        binding = ViewSettingSwitchItemBinding.inflate(LayoutInflater.from(context))

        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchView)
        val defaultLabel = ""

        binding.textView.text = array.getString(R.styleable.SettingSwitchView_switch_label) ?: defaultLabel


        array.recycle()

        addView(binding.root)
    }

    fun setModel(model: MutableLiveData<Boolean>) {
        binding.model = model

        // observeForever needs no lifecycle owner and also delivers the current value if one is
        // set. Each setModel call adds another observer, and a posted null throws at the !!.
        model.observeForever {
            binding.switchView.isChecked = it!!
        }
    }
}
