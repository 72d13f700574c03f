package com.vivo.didils.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.activity.tracker.ImageLoader2;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.vivo.didils.databinding.NativeCpuViewBinding;

/** One news row of the news list: title, author and picture of a news SDK item. */
public class NativeCPUView extends FrameLayout {
    private final NativeCpuViewBinding binding;

    public NativeCPUView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = NativeCpuViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setItemData(IBasicCPUData data, ImageLoader2 imageLoader) {
        binding.topTextView.setText(data.getTitle());
        binding.bottomFirstText.setText(data.getAuthor());
        if (imageLoader != null) {
            imageLoader.image(binding.imageBigPic, data.getThumbUrl());
        }
    }
}
