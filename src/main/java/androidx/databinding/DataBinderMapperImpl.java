/*
 * Resolves a layout id to a binding by asking a fixed list of mappers in turn. The list is filled
 * once in the constructor and is only read after that. Both overloads walk it in the same order
 * and return the first non-null binding, or null if no mapper knows the id.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LayoutDataBinderMapper;

/**
 * The app's mapper, the class a data binding build makes under this name: it asks the app's
 * LayoutDataBinderMapper first, then the mappers that one depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        DataBinderMapper app = new LayoutDataBinderMapper();
        mappers.add(app);
        // Added after the app mapper, so the app's binding wins when two mappers answer the same
        // layout id.
        mappers.addAll(app.collectDependencies());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
