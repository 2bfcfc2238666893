/*
 * Turns an inflated layout's root view into the matching binding object for twelve app layouts. A
 * static table maps each resource layout id to a small local constant. getDataBinder looks the id
 * up, checks the root view's tag against the one string expected for that layout, and constructs
 * that layout's binding class. Layout ids absent from the table yield null, and a missing or
 * mismatched tag throws instead of returning. collectDependencies names one further mapper from
 * the data binding library alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.layout.ActivityMainBindingImpl;
import app.databinding.layout.ActivitySplashBindingImpl;
import app.databinding.layout.FragmentAddColorBindingImpl;
import app.databinding.layout.FragmentEdgePackBindingImpl;
import app.databinding.layout.FragmentEdgesBindingImpl;
import app.databinding.layout.FragmentPagerColorBindingImpl;
import app.databinding.layout.FragmentSelectColorBindingImpl;
import app.databinding.layout.FragmentSettingAppBindingImpl;
import app.databinding.layout.FragmentSettingBindingImpl;
import app.databinding.layout.FragmentVisualizerBindingImpl;
import app.databinding.layout.ItemColorBindingImpl;
import app.databinding.layout.LayoutHeaderBindingImpl;

import com.solvirio.lightingcolor.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids run from 1 to 12 and none is 0, because the lookup in getDataBinder treats 0 as
   * "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_FRAGMENTADDCOLOR = 3;

  private static final int LAYOUT_FRAGMENTEDGEPACK = 4;

  private static final int LAYOUT_FRAGMENTEDGES = 5;

  private static final int LAYOUT_FRAGMENTPAGERCOLOR = 6;

  private static final int LAYOUT_FRAGMENTSELECTCOLOR = 7;

  private static final int LAYOUT_FRAGMENTSETTING = 8;

  private static final int LAYOUT_FRAGMENTSETTINGAPP = 9;

  private static final int LAYOUT_FRAGMENTVISUALIZER = 10;

  private static final int LAYOUT_ITEMCOLOR = 11;

  private static final int LAYOUT_LAYOUTHEADER = 12;

  /**
   * Maps each resource layout id to one of the local constants above; it is sized for its twelve
   * entries, filled once in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Adding a layout takes three matching edits: a constant, a put here and a case in
    // getDataBinder; a put without a case lets getDataBinder fall out of the switch and return
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_color, LAYOUT_FRAGMENTADDCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edge_pack, LAYOUT_FRAGMENTEDGEPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edges, LAYOUT_FRAGMENTEDGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_color, LAYOUT_FRAGMENTPAGERCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_color, LAYOUT_FRAGMENTSELECTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_app, LAYOUT_FRAGMENTSETTINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visualizer, LAYOUT_FRAGMENTVISUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
  }

  /**
   * Returns a new one-element list holding the library's base adapters mapper, so the data binding
   * runtime can consult that mapper as well as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. An unknown layout gives null, a known layout with a null tag
   * throws RuntimeException, and a wrong tag throws IllegalArgumentException naming the tag
   * received. Only the exact expected tag builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, so any layout id not put in the static
    // block fails the check below and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a view from an unhandled layout is never asked for
      // one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so a non-String tag or a tag from another layout
      // fails. For example, R.layout.item_color looks up to 11 and reaches LAYOUT_ITEMCOLOR, which
      // succeeds only when the tag is exactly "layout/item_color_0".
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCOLOR: {
          if("layout/fragment_add_color_0".equals(tag)) {
            return new FragmentAddColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDGEPACK: {
          if("layout/fragment_edge_pack_0".equals(tag)) {
            return new FragmentEdgePackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edge_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDGES: {
          if("layout/fragment_edges_0".equals(tag)) {
            return new FragmentEdgesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edges is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGERCOLOR: {
          if("layout/fragment_pager_color_0".equals(tag)) {
            return new FragmentPagerColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCOLOR: {
          if("layout/fragment_select_color_0".equals(tag)) {
            return new FragmentSelectColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGAPP: {
          if("layout/fragment_setting_app_0".equals(tag)) {
            return new FragmentSettingAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISUALIZER: {
          if("layout/fragment_visualizer_0".equals(tag)) {
            return new FragmentVisualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visualizer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, since every known case either returns or
    // throws.
    return null;
  }

  /**
   * Variant for several root views. It returns null for a null or empty array. For a known layout
   * it only requires the first view's tag to be non-null and then also returns null, so this path
   * never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; an unknown id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
