/*
 * Shows the message groups from the view model's groupModels as selectable rows and checks the row
 * whose uniqueKey matches the view model's groupModel. The adapter subscribes in its initializer,
 * so it must be built with a lifecycle owner that can observe. Each emission replaces the whole
 * list and rebinds every row, and a row's checked state is read from groupModel at bind time.
 */
package com.syvinor.privacy.ui.main.switching.add.select.dialog.target.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.privacy.databinding.ItemSwitchTargetBinding
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel

class SelectTargetAdapter(
    lifecycleOwner: LifecycleOwner,
    val viewModel: SwitchingAddViewModel
) : RecyclerView.Adapter<SelectTargetAdapter.ViewHolder>() {

    /**
     * Local copy of the latest groupModels value; it is never edited in place, only cleared and
     * refilled by the observer.
     */
    private val items: ArrayList<MessageGroupModel> = arrayListOf()

    private var recyclerView: RecyclerView? = null

    class ViewHolder(val binding: ItemSwitchTargetBinding, val viewModel: SwitchingAddViewModel) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The view model goes to the row binding along with the item and its checked flag.
         */
        fun bind(item: MessageGroupModel, isSelect: Boolean) {
            binding.model = item
            binding.viewModel = viewModel
            binding.checked = isSelect
        }
    }

    init {
        // The observer stops with lifecycleOwner; an empty list gives zero rows, and the full
        // notify makes every visible row recompute its check.
        viewModel.groupModels.observe(lifecycleOwner, {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        })
    }

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSwitchTargetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val groupModel = viewModel.groupModel.value
        // With no selected group (null) no row is checked; if the selected uniqueKey equals this
        // row's, for example both "a1", the row is checked.
        val isSelect = groupModel != null && groupModel.uniqueKey == items[position].uniqueKey
        holder.bind(items[position], isSelect)
    }
}
