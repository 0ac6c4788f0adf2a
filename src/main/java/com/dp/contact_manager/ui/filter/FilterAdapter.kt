/*
 * Lists filter paths as selectable rows, each with a preview of the thumbnail under that filter.
 * setThumbnailBitmap builds a FilterManager from the thumbnail and submits its pathFilters as the
 * list. setCurrentFilter records which path to color as selected, and a row click passes its path
 * to onFilterChangeListener. Rows are bound only after setThumbnailBitmap has submitted a list, so
 * filterManager is set by then.
 */
package com.dp.contact_manager.ui.filter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.dp.contact_manager.R
import com.dp.contact_manager.databinding.ItemFilterBinding
import com.dp.contact_manager.ui.base.ViewBindingListAdapter
import com.dp.contact_manager.ui.base.ViewBindingViewHolder
import com.dp.contact_manager.util.filter.FilterManager
import javax.inject.Inject

class FilterAdapter @Inject constructor(private val context: Context) :
    ViewBindingListAdapter<String>(object : DiffUtil.ItemCallback<String>() {
        /**
         * Items are plain path strings, so identity and content are both string equality, and two
         * equal paths count as one unchanged row.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }) {
    // Assigned only in setThumbnailBitmap, which creates a new manager for each thumbnail.
    lateinit var filterManager: FilterManager
    private var thumbnailBitmap: Bitmap? = null
    private var currentFilter = ""
    var onFilterChangeListener: (String) -> Unit = {}

    inner class FilterViewHolder(_binding: ViewBinding) :
        ViewBindingViewHolder<String, ItemFilterBinding>(_binding) {
        override fun setData(data: String) {
            binding.apply {
                circleImageView.setImageBitmap(thumbnailBitmap)
                tvFilter.text = data
                // For paths with at least three segments, show the third one without the ".acv" extension
                data.split("/").run {
                    // For example "a/b/warm.acv" splits into three parts and shows "warm", while
                    // shorter paths keep the full string set just above.
                    if (size > 2) {
                        binding.tvFilter.text = get(2).replace(".acv", "")
                    }
                }
                // Only the row whose path equals currentFilter gets the selected color. Every
                // other row is reset, since recycled views keep their last color.
                if (currentFilter == data) {
                    tvFilter.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.filter_selected
                        )
                    )
                } else {
                    tvFilter.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.filter_normal
                        )
                    )
                }
                // Row 0 keeps the unfiltered thumbnail set above. Other rows show the bitmap
                // FilterManager returns for their path, or nothing when no thumbnail is held.
                if (layoutPosition != 0) {
                    circleImageView.setImageBitmap(
                        if (thumbnailBitmap != null) filterManager.getBitmapAppliedToneCurveFilter(
                            data
                        ) else null
                    )
                }
            }
        }

        init {
            binding.itemFilter.setOnClickListener {
                // Reports the full path, not the shortened label.
                onFilterChangeListener(getItem(layoutPosition))
            }
        }
    }

    override fun getViewBinding(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ItemFilterBinding::inflate
    }

    override fun getViewHolder(viewType: Int, viewBinding: ViewBinding): ViewBindingViewHolder<String, ViewBinding> {
        return FilterViewHolder(viewBinding) as ViewBindingViewHolder<String, ViewBinding>
    }

    fun setThumbnailBitmap(thumbnailBitmap: Bitmap) {
        this.thumbnailBitmap = thumbnailBitmap
        filterManager = FilterManager(context, thumbnailBitmap)
        submitList(filterManager.pathFilters)
        // A new thumbnail with the same paths gives an equal list, which the diff treats as
        // unchanged, so this forces every preview to redraw.
        notifyDataSetChanged()
    }

    fun setCurrentFilter(filterPath: String) {
        currentFilter = filterPath
        // Rebinds every row so the previously selected one loses its highlight.
        notifyDataSetChanged()
    }
}
