/*
 * RecyclerView adapter for the target-app list that draws position 0 as an "all apps" row and
 * every later position as a single-app row. It keeps its own items list, which is replaced either
 * by observing the presenter's targetAppItems for the owner's lifecycle or through submitList.
 * Each view holder hands its item and the shared presenter to its layout as data binding
 * variables.
 */
package com.syvinor.privacy.ui.main.setting.dialog.target.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.privacy.databinding.ItemTargetAllAppBinding
import com.syvinor.privacy.databinding.ItemTargetAppBinding
import com.syvinor.privacy.ui.main.message.group.target.SelectTargetable
import com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel

class TargetAppAdapter(
    owner: LifecycleOwner,
    private val presenter: SelectTargetable
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until the first emission or submitList, so the list shows no rows before then.
     */
    var items: List<TargetAppModel> = emptyList()

    init {
        presenter.targetAppItems.observe(owner) {
            items = it
        }
    }

    fun submitList(list: List<TargetAppModel>) {
        items = list
        // Replaces the whole list and redraws every row, with no diffing.
        notifyDataSetChanged()
    }

    enum class Type { AllApps, TargetApp }

    override fun getItemCount(): Int = items.size

    /**
     * The type depends only on position, not on item content, so a list of three gives types 0, 1,
     * 1, because AllApps has ordinal 0 and TargetApp has ordinal 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            Type.AllApps
        } else {
            Type.TargetApp
        }.ordinal
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Both holder kinds get an empty root click listener and are bound the same way with the
        // item at this position.
        if (holder is BaseViewHolder.AllAppsViewHolder) {
            holder.binding.root.setOnClickListener {
            }
            holder.bind(items[position])
        } else if (holder is BaseViewHolder) {
            holder.binding.root.setOnClickListener {
            }
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Matches the ordinals returned by getItemViewType, and any other type gets a single-app
        // row.
        return if (viewType == Type.AllApps.ordinal) {
            val binding = ItemTargetAllAppBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BaseViewHolder.AllAppsViewHolder(binding, presenter)
        } else {
            val binding = ItemTargetAppBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BaseViewHolder.TargetAppViewHolder(binding, presenter)
        }
    }

    /**
     * Being sealed limits the holders to the two kinds below.
     */
    sealed class BaseViewHolder(
        open val binding: ViewDataBinding,
        val presenter: SelectTargetable
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each call overwrites both variables, so a recycled holder shows the new row's item.
         */
        fun bind(item: TargetAppModel) {
            // Data binding variable ids for the item and the presenter
            binding.setVariable(3, item)
            binding.setVariable(4, presenter)
        }


        class TargetAppViewHolder(
            override val binding: ItemTargetAppBinding,
            presenter: SelectTargetable
        ) : BaseViewHolder(binding, presenter)

        class AllAppsViewHolder(
            override val binding: ItemTargetAllAppBinding,
            presenter: SelectTargetable
        ) : BaseViewHolder(binding, presenter)
    }
}
