/*
 * Shows a presenter's LiveData list of MessageDetailModel rows in a RecyclerView. Each item's
 * ShowType ordinal is its view type, and that type selects one of four data-binding holders. Every
 * emission replaces the adapter's whole local copy and redraws all rows. Each holder passes the
 * item and the shared presenter into its binding. Once the adapter is attached, it scrolls to the
 * top when items are inserted and the first item has send set.
 */
package com.syvinor.privacy.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.privacy.databinding.ItemDialogMessageBinding
import com.syvinor.privacy.databinding.ItemDialogMessageDateBinding
import com.syvinor.privacy.databinding.ItemDialogMessageImageBinding
import com.syvinor.privacy.databinding.ItemDialogSendMessageBinding
import com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel
import com.syvinor.privacy.ui.main.message.detail.model.ShowType

class MessageAdapter(owner: LifecycleOwner, val presenter: MessageDialogPresenter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Local copy of the presenter's list. Only the observer in init changes it, and every position
     * lookup reads from it.
     */
    private val items = ArrayList<MessageDetailModel>()

    init {
        // Tied to owner's lifecycle: updates arrive only while owner is at least started, and the
        // observer is removed when owner is destroyed.
        presenter.items.observe(owner) {
            items.clear()

            items.addAll(it)

            // The whole list is replaced, so every row is rebound instead of diffed.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal doubles as the view type. onCreateViewHolder maps it back by comparing
        // against ShowType ordinals, so both sides agree even if ShowType is reordered.
        return items[position].type.ordinal
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Registered on every attach. After an insert, if the item at index 0 has send set, for
        // example a message just sent, the list scrolls back to position 0.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                if (items.first().send) {
                    recyclerView.smoothScrollToPosition(0)
                }
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder calls the same base bind; the when only narrows the sealed type.
        when (holder) {
            is BaseViewHolder.ImageViewHolder -> holder.bind(items[position])

            is BaseViewHolder.MessageViewHolder -> holder.bind(items[position])

            is BaseViewHolder.DateViewHolder -> holder.bind(items[position])

            is BaseViewHolder.SendMessageViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ShowType.Image.ordinal -> {
                BaseViewHolder.ImageViewHolder(
                    ItemDialogMessageImageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), presenter
                )
            }

            ShowType.Date.ordinal -> {
                BaseViewHolder.DateViewHolder(
                    ItemDialogMessageDateBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), presenter
                )
            }

            ShowType.SendMessage.ordinal -> {
                BaseViewHolder.SendMessageViewHolder(
                    ItemDialogSendMessageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), presenter
                )
            }

            else -> {
                // Any view type not matched above falls back to the ItemDialogMessageBinding
                // layout.
                BaseViewHolder.MessageViewHolder(
                    ItemDialogMessageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), presenter
                )
            }
        }
    }

    /**
     * Sealed base that binds each row through generic ViewDataBinding variables; subclasses only
     * narrow binding to their generated type.
     */
    sealed class BaseViewHolder(open val binding: ViewDataBinding, val presenter: MessageDialogPresenter) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MessageDetailModel) {
            // Data binding variable ids for the item and the presenter
            binding.setVariable(3, item)
            // The presenter is set on every bind, though all rows share the same instance.
            binding.setVariable(4, presenter)
        }

        class ImageViewHolder(override val binding: ItemDialogMessageImageBinding, presenter: MessageDialogPresenter) :
            BaseViewHolder(binding, presenter)

        class DateViewHolder(override val binding: ItemDialogMessageDateBinding, presenter: MessageDialogPresenter) :
            BaseViewHolder(binding, presenter)

        class SendMessageViewHolder(
            override val binding: ItemDialogSendMessageBinding, presenter: MessageDialogPresenter
        ) : BaseViewHolder(binding, presenter)

        class MessageViewHolder(override val binding: ItemDialogMessageBinding, presenter: MessageDialogPresenter) :
            BaseViewHolder(binding, presenter)
    }
}
