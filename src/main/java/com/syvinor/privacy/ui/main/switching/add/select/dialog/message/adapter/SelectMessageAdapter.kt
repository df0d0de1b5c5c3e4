/*
 * Edits a shared mutable list of strings in place, one EditText row per entry. addItem appends an
 * empty string and announces its index. Each holder's watcher writes back into that same list, so
 * the owner of the list sees edits without any callback.
 */
package com.syvinor.privacy.ui.main.switching.add.select.dialog.message.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.privacy.databinding.ItemEditTextBinding

/**
 * One text field per message text; typing writes straight into items.
 */
class SelectMessageAdapter(val items: MutableList<String>) :
    RecyclerView.Adapter<SelectMessageAdapter.ViewHolder>() {

    fun addItem() {
        items.add("")
        notifyItemInserted(items.lastIndex)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // setText fires afterTextChanged, which writes the shown text back to items, so binding
        // leaves the list unchanged.
        holder.binding.editText.setText(items[position])
    }

    inner class ViewHolder(val binding: ItemEditTextBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // adapterPosition is NO_POSITION while the holder is being removed or a layout
                    // is pending. The edit is then dropped instead of indexing items with -1.
                    if (adapterPosition != RecyclerView.NO_POSITION) items[adapterPosition] = s?.toString().orEmpty()
                }
            })
        }
    }
}
