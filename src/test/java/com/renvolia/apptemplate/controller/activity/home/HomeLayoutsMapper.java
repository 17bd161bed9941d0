package com.renvolia.apptemplate.controller.activity.home;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

/**
 * Maps the apptemplate layouts tagged "layout/<name>_0" to their <Name>BindingImpl, as the
 * generated com.renvolia.apptemplate.DataBinderMapperImpl does: that mapper can't build until all
 * of the package's bindings do.
 */
class HomeLayoutsMapper extends DataBinderMapper {

    static void install() throws Exception {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(new HomeLayoutsMapper());
    }

    private static Class<?> impl(View view) throws ClassNotFoundException {
        String tag = String.valueOf(view.getTag());
        if (!tag.startsWith("layout/")) throw new ClassNotFoundException(tag);
        StringBuilder name = new StringBuilder();
        for (String part : tag.substring(7, tag.lastIndexOf('_')).split("_"))
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return Class.forName("com.renvolia.apptemplate.databinding." + name + "BindingImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        try {
            Class<?> impl = impl(view);
            try {
                return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
            } catch (NoSuchMethodException merge) {
                return getDataBinder(component, new View[]{view}, layoutId);
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        try {
            return (ViewDataBinding) impl(views[0]).getConstructor(DataBindingComponent.class, View[].class).newInstance(component, views);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
