/*
 * Shows SwitchingGroupViewModel's items in a RecyclerView, with one data-bound row per
 * SwitchingGroupModel. The adapter copies each list the view model posts into its own items while
 * the owner is active, then redraws all rows. Every row holder gets the same view model alongside
 * its model.
 */
package com.syvinor.privacy.ui.main.switching.group.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.syvinor.privacy.BR
import com.syvinor.privacy.databinding.ItemSwtichingGroupBinding
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel
import com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel

class SwtichingGroupAdapter(owner: LifecycleOwner, val viewModel: SwitchingGroupViewModel) : RecyclerView.Adapter<SwtichingGroupAdapter.ViewHolder>() {

    private lateinit var recyclerView: RecyclerView
    private val items = ArrayList<SwitchingGroupModel>()


    /**
     * Each emission replaces the whole copy and calls notifyDataSetChanged, so no per-row change
     * animations run.
     */
    init {
        viewModel.items.observe(owner) {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to parent itself.
        return ViewHolder(ItemSwtichingGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
    }

    @SuppressLint("RestrictedApi")
    class ViewHolder(val binding: ItemSwtichingGroupBinding, val viewModel: SwitchingGroupViewModel) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the item and the shared view model as the binding's model and viewModel variables,
         * so a recycled holder is rebound to the item at its new position.
         */
        fun bind(item: SwitchingGroupModel) {
            with (binding) {
                setVariable(BR.model, item)
                setVariable(BR.viewModel, this@ViewHolder.viewModel)
            }
        }
    }
}
