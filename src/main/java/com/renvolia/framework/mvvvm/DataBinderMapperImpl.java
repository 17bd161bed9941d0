/*
 * Data-binding mapper for this module's three layouts. It turns a layout resource id plus the root
 * view's tag into the matching generated binding class, and turns a tag string back into a layout
 * id. Ids from elsewhere yield null or 0, which lets other mappers answer.
 */
package com.renvolia.framework.mvvvm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.databinding.EqualizerBarBindingImpl;
import com.renvolia.framework.mvvvm.databinding.EqualizerBarWrapperBindingImpl;
import com.renvolia.framework.mvvvm.databinding.EqualizerLayoutBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EQUALIZERBAR = 1;
  private static final int LAYOUT_EQUALIZERBARWRAPPER = 2;
  private static final int LAYOUT_EQUALIZERLAYOUT = 3;

  /**
   * Maps each layout resource to a small local constant for the switch. SparseIntArray.get returns
   * 0 for unknown ids, which is why the constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  /**
   * Reverse lookup from the expected root tag to the layout resource, used by getLayoutId.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equalizer_bar, LAYOUT_EQUALIZERBAR);
    LAYOUT_ID_BY_TAG.put("layout/equalizer_bar_0", R.layout.equalizer_bar);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equalizer_bar_wrapper, LAYOUT_EQUALIZERBARWRAPPER);
    LAYOUT_ID_BY_TAG.put("layout/equalizer_bar_wrapper_0", R.layout.equalizer_bar_wrapper);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equalizer_layout, LAYOUT_EQUALIZERLAYOUT);
    LAYOUT_ID_BY_TAG.put("layout/equalizer_layout_0", R.layout.equalizer_layout);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout isn't one of these three, so the method returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view's tag must be set and must match the expected string exactly; a null tag and
      // a wrong tag throw different exceptions.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EQUALIZERBAR: {
          if ("layout/equalizer_bar_0".equals(tag)) {
            return new EqualizerBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equalizer_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUALIZERBARWRAPPER: {
          if ("layout/equalizer_bar_wrapper_0".equals(tag)) {
            return new EqualizerBarWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equalizer_bar_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUALIZERLAYOUT: {
          if ("layout/equalizer_layout_0".equals(tag)) {
            return new EqualizerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equalizer_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root bindings aren't produced for any of these layouts, so a views array always yields
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same no-match value used above.
    Integer tmpVal = tag == null ? null : LAYOUT_ID_BY_TAG.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No id-to-name table is kept here, so every id maps to null.
    return null;
  }
}
