// Stand-in for androidx.databinding (not served): inflates a data-binding layout and hands it to the
// app's mapper (androidx.databinding.DataBinderMapperImpl) for its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent && parent != null) root = parent.getChildAt(parent.getChildCount() - 1);
    return (T) sMapper.getDataBinder(null, root, layoutId);
  }
}
