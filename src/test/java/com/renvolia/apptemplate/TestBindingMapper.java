package com.renvolia.apptemplate;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.databinding.*;

import java.lang.reflect.Field;

/**
 * Maps the feature screens' layouts to their bindings while com.renvolia.apptemplate's own mapper
 * (which needs every binding of the module) is not in the build; install() adds it to the runtime's merged mapper.
 */
public class TestBindingMapper extends DataBinderMapper {

    public static void install() throws Exception {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(new TestBindingMapper());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int layoutId) {
        if (layoutId == R.layout.fragment_atrss) return new FragmentAtrssBindingImpl(c, v);
        if (layoutId == R.layout.fragment_atsocial) return new FragmentAtsocialBindingImpl(c, v);
        if (layoutId == R.layout.fragment_attracks) return new FragmentAttracksBindingImpl(c, v);
        if (layoutId == R.layout.fragment_atstations) return new FragmentAtstationsBindingImpl(c, v);
        if (layoutId == R.layout.fragment_atcontact) return new FragmentAtcontactBindingImpl(c, v);
        if (layoutId == R.layout.fragment_atother_apps) return new FragmentAtotherAppsBindingImpl(c, v);
        if (layoutId == R.layout.fragment_atrecord_message) return new FragmentAtrecordMessageBindingImpl(c, v);
        if (layoutId == R.layout.contact_item_grid_cell) return new ContactItemGridCellBindingImpl(c, v);
        if (layoutId == R.layout.station_item_grid_cell) return new StationItemGridCellBindingImpl(c, v);
        if (layoutId == R.layout.activity_atrss_detail) return new ActivityAtrssDetailBindingImpl(c, v);
        if (layoutId == R.layout.fragment_atrss_detail) return new FragmentAtrssDetailBindingImpl(c, v);
        if (layoutId == R.layout.fragment_atyoutube_detail) return new FragmentAtyoutubeDetailBindingImpl(c, v);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        return null;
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
