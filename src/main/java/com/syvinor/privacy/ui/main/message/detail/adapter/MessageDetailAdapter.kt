package com.syvinor.privacy.ui.main.message.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.privacy.databinding.ItemMessageDetailDateBinding
import com.syvinor.privacy.databinding.ItemMessageDetailImageBinding
import com.syvinor.privacy.databinding.ItemMessageDetailMessageBinding
import com.syvinor.privacy.databinding.ItemMessageDetailSendMessageBinding
import com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel
import com.syvinor.privacy.ui.main.message.detail.model.ShowType

class MessageDetailAdapter(
    owner: LifecycleOwner,
    val viewModel: MessageDetailViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Own copy of the list, replaced only inside the observer right before notifying, so counts
     * and positions match what RecyclerView was last told.
     */
    private val items = arrayListOf<MessageDetailModel>()
    /**
     * Null until attached; the insert scroll below is skipped while it is null.
     */
    private var recyclerView: RecyclerView? = null

    init {
        viewModel.items.observe(owner) { items ->
            this.items.clear()
            this.items.addAll(items)
            // A full reset reports onChanged, not onItemRangeInserted, so it does not trigger the
            // scroll below.
            notifyDataSetChanged()
        }

        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Any notified range insertion, wherever it lands, scrolls the list back to
                // position 0.
                recyclerView?.smoothScrollToPosition(0)
            }
        })
    }

    override fun getItemCount() = items.size

    /**
     * The view type is the ShowType ordinal; onCreateViewHolder matches against the same ordinals.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseViewHolder.ImageViewHolder -> holder.bind(items[position])
            is BaseViewHolder.MessageViewHolder -> holder.bind(items[position])
            is BaseViewHolder.DateViewHolder -> holder.bind(items[position])
            is BaseViewHolder.SendMessageViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only Image, Date and SendMessage get their own layouts; Message, Video, Voice and Etc
        // all fall through to the message layout.
        return when (viewType) {
            ShowType.Image.ordinal -> ItemMessageDetailImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                BaseViewHolder.ImageViewHolder(it, viewModel)
            }

            ShowType.Date.ordinal -> ItemMessageDetailDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                BaseViewHolder.DateViewHolder(it, viewModel)
            }

            ShowType.SendMessage.ordinal -> ItemMessageDetailSendMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                BaseViewHolder.SendMessageViewHolder(it, viewModel)
            }

            else -> ItemMessageDetailMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                BaseViewHolder.MessageViewHolder(it, viewModel)
            }
        }
    }

    sealed class BaseViewHolder(
        open val binding: ViewDataBinding,
        val viewModel: MessageDetailViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every layout bound here must declare variables with ids 3 and 5; the subclasses differ
         * only in binding type.
         */
        fun bind(item: MessageDetailModel) {
            // Data binding variable ids: 3 = item, 5 = viewModel
            binding.apply {
                setVariable(3, item)
                setVariable(5, viewModel)
            }
        }

        class ImageViewHolder(
            override val binding: ItemMessageDetailImageBinding,
            viewModel: MessageDetailViewModel
        ) : BaseViewHolder(binding, viewModel)

        class MessageViewHolder(
            override val binding: ItemMessageDetailMessageBinding,
            viewModel: MessageDetailViewModel
        ) : BaseViewHolder(binding, viewModel)

        class DateViewHolder(
            override val binding: ItemMessageDetailDateBinding,
            viewModel: MessageDetailViewModel
        ) : BaseViewHolder(binding, viewModel)

        class SendMessageViewHolder(
            override val binding: ItemMessageDetailSendMessageBinding,
            viewModel: MessageDetailViewModel
        ) : BaseViewHolder(binding, viewModel)
    }
}
