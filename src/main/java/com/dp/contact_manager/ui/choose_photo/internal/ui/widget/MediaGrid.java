/*
 * A grid cell view that inflates its content layout into itself and stays square. On each bind the
 * picker calls bindMedia to set the mark's mode, hide the gif and duration labels and start the
 * thumbnail load. It then sets the check state and the tap listener, which forward to the inner
 * CheckView and thumbnail.
 */
package com.dp.contact_manager.ui.choose_photo.internal.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dp.contact_manager.R;
import com.dp.contact_manager.databinding.MediaGridContentBinding;
import com.dp.contact_manager.ui.choose_photo.engine.impl.GlideEngine;

/**
 * A square cell of the picker grid: the photo's thumbnail with its CheckView. A tap on either
 * reaches the listener.
 */
public class MediaGrid extends FrameLayout {
    private final MediaGridContentBinding binding;

    public MediaGrid(Context context) {
        this(context, null);
    }

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the parent attaches the content layout to this FrameLayout.
        binding = MediaGridContentBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height makes the cell as tall as it is wide, so a
        // 360-pixel column gives a 360-by-360 cell.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void bindMedia(GlideEngine engine, String path, int resize, boolean countable) {
        binding.checkView.setCountable(countable);
        // These labels are hidden on every bind, since the grid is queried from still-image MIME
        // types.
        binding.gif.setVisibility(GONE);
        binding.videoDuration.setVisibility(GONE);
        engine.loadThumbnail(getContext(), resize,
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.zhihu_item_placeholder)),
                binding.mediaThumbnail, path);
    }

    public void setCheckedNum(int checkedNum) {
        binding.checkView.setCheckedNum(checkedNum);
    }

    public void setChecked(boolean checked) {
        binding.checkView.setChecked(checked);
    }

    public void setOnMediaClickListener(View.OnClickListener listener) {
        // Both views take the same listener, so a tap on the thumbnail or on the mark toggles the
        // same photo.
        binding.mediaThumbnail.setOnClickListener(listener);
        binding.checkView.setOnClickListener(listener);
    }
}
