/*
 * Lists every SwtichingProfileColor value as a tappable circle. Tapping one writes that value into
 * the shared color LiveData and then runs the dismiss callback. The circle equal to the current
 * value shows its check mark.
 */
package com.syvinor.privacy.ui.main.switching.add.select.dialog.message.color.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ralvenix.notification_switch.type.SwtichingProfileColor
import com.syvinor.privacy.databinding.ItemCircleColorBinding

class SelectColorAdapter(
    val dismiss: Runnable,
    val color: MutableLiveData<SwtichingProfileColor>,
) :
    RecyclerView.Adapter<SelectColorAdapter.ViewHolder>() {

    /**
     * The list follows the enum's declaration order, so each adapter position maps directly to one
     * enum constant.
     */
    private val items: List<SwtichingProfileColor> = SwtichingProfileColor.values().toList()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener captures position at bind time, and items is a fixed list, so that index
        // keeps pointing at the same color.
        holder.binding.imageView.setOnClickListener {
            color.value = items[position]
            dismiss.run()
        }

        // Only the item equal to the current value gets VISIBLE; when color.value is null, every
        // item is GONE.
        val visibility = if (color.value == items[position]) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.bind(items[position], visibility)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCircleColorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ViewHolder(val binding: ItemCircleColorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(color: SwtichingProfileColor, visibility: Int) {
            // Data-binding variable ids for the color item and its check-mark visibility
            binding.setVariable(2, color)
            binding.setVariable(1, visibility)
        }
    }
}
