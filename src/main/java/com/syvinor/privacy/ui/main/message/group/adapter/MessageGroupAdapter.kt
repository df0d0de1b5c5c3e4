/*
 * Binds the shared view model's group list to RecyclerView rows. An observer on viewModel.items
 * replaces the local copy and redraws every row. Each row's binding receives its model and the
 * view model, so row actions reach the view model directly.
 */
package com.syvinor.privacy.ui.main.message.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.privacy.databinding.ItemMessageGroupBinding
import com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel

/**
 * Rows of viewModel.items; the row binding sends clicks to showDetailPage and long presses to
 * showBottomOption.
 */
class MessageGroupAdapter(owner: LifecycleOwner, val viewModel: MessageGroupViewModel) :
    RecyclerView.Adapter<MessageGroupAdapter.ViewHolder>() {

    /**
     * A local copy, so the row count stays stable between LiveData updates.
     */
    private val items = ArrayList<MessageGroupModel>()

    init {
        // Observing with the owner stops updates once that lifecycle is destroyed.
        viewModel.items.observe(owner) {
            items.clear()
            items.addAll(it)
            // The whole list is replaced, so every visible row is rebound.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMessageGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setModel(items[position])
        holder.binding.setViewModel(viewModel)
        // Applying the bindings at once keeps a recycled row from showing its previous group for a
        // frame.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemMessageGroupBinding) : RecyclerView.ViewHolder(binding.root)
}
