// Stand-in for the caller-ID SDK library's generated data-binding mapper
// (com.calldorado.android.DataBinderMapperImpl), which the app's mapper lists as a dependency:
// it binds the SDK's data-binding layout cdo_native_ad_layout_2.
package com.calldorado.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calldorado.android.databinding.CdoNativeAdLayout2Binding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // No view-tag check here; generated mappers throw when the tag is wrong.
        if (layoutId == R.layout.cdo_native_ad_layout_2) {
            return CdoNativeAdLayout2Binding.bind(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/cdo_native_ad_layout_2_0".equals(tag) ? R.layout.cdo_native_ad_layout_2 : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
