/*
 * Maps the debug module's three binding layouts to their binding classes. A layout id is turned
 * into a local number, and the view's tag is checked before the binding is built. getLayoutId does
 * the reverse lookup, from tag to layout id.
 */
package com.renvolia.framework.debug;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.debug.databinding.FragmentDebugDialogBindingImpl;
import com.renvolia.framework.debug.databinding.FragmentDebugHomeBindingImpl;
import com.renvolia.framework.debug.databinding.FragmentDialogLoginBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTDEBUGDIALOG = 1;
  private static final int LAYOUT_FRAGMENTDEBUGHOME = 2;
  private static final int LAYOUT_FRAGMENTDIALOGLOGIN = 3;

  /**
   * Maps a resource layout id to the local constants above; these start at 1 so that 0 can mean
   * absent.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  /**
   * Maps a root tag to its resource layout id, for getLayoutId.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_dialog, LAYOUT_FRAGMENTDEBUGDIALOG);
    LAYOUT_ID_BY_TAG.put("layout/fragment_debug_dialog_0", R.layout.fragment_debug_dialog);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_home, LAYOUT_FRAGMENTDEBUGHOME);
    LAYOUT_ID_BY_TAG.put("layout/fragment_debug_home_0", R.layout.fragment_debug_home);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_login, LAYOUT_FRAGMENTDIALOGLOGIN);
    LAYOUT_ID_BY_TAG.put("layout/fragment_dialog_login_0", R.layout.fragment_dialog_login);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, so a layout from another module skips the
    // switch and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view must carry its layout tag, or binding fails with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDEBUGDIALOG: {
          // Only the tag ending in _0 is accepted; any other tag for this layout throws
          // IllegalArgumentException naming the tag received.
          if ("layout/fragment_debug_dialog_0".equals(tag)) {
            return new FragmentDebugDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUGHOME: {
          if ("layout/fragment_debug_home_0".equals(tag)) {
            return new FragmentDebugHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLOGIN: {
          if ("layout/fragment_dialog_login_0".equals(tag)) {
            return new FragmentDialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings built from several root views are not provided here for any layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = tag == null ? null : LAYOUT_ID_BY_TAG.get(tag);
    // Null or unknown tags give 0; for example "layout/fragment_debug_home_0" gives
    // R.layout.fragment_debug_home.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are named here, so every id maps to null.
    return null;
  }
}
