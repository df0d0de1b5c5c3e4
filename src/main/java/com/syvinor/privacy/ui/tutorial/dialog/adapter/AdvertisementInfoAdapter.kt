/*
 * Mirrors the view model's observed list of advertisement info entries into a local list and shows
 * each one as a data-binding row that also gets the shared view model. The observer registered at
 * construction replaces the whole list on each emission. It posts a full refresh only once a
 * RecyclerView has been stored and is attached to a window.
 */
package com.syvinor.privacy.ui.tutorial.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.privacy.databinding.ItemAdvertisementInfoBinding
import com.syvinor.privacy.ui.tutorial.dialog.GdprViewModel
import com.syvinor.privacy.ui.tutorial.dialog.model.AdvertisementInfoModel

class AdvertisementInfoAdapter(owner: LifecycleOwner, val viewModel: GdprViewModel) : RecyclerView.Adapter<AdvertisementInfoAdapter.ViewHolder>() {

    private val items: MutableList<AdvertisementInfoModel> = mutableListOf()

    init {
        viewModel.items.observe(owner) {
            items.clear()
            items.addAll(it)
            // The observer can fire before onAttachedToRecyclerView runs; then only the list
            // changes, and the later first layout reads it through getItemCount.
            if (::recyclerView.isInitialized && recyclerView.isAttachedToWindow) {
                recyclerView.post {
                    this.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Holds the most recently attached RecyclerView.
     */
    private lateinit var recyclerView: RecyclerView

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val binding = ItemAdvertisementInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, viewModel)
    }

    class ViewHolder(val binding: ItemAdvertisementInfoBinding, val viewModel: GdprViewModel) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AdvertisementInfoModel) {
            // Data binding variable ids: 3 is the item, 5 is the view model
            binding.setVariable(3, item)
            binding.setVariable(5, viewModel)
        }
    }
}
