package com.renvolia.apptemplate.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityAtonDemandChannelBindingTest {
    @Test
    public void mapsTheLayoutsTaggedAndIdentifiedViews() {
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(R.layout.activity_aton_demand_channel, null);
        ActivityAtonDemandChannelBinding binding = new ActivityAtonDemandChannelBindingImpl(null, root);
        binding.executePendingBindings();

        assertSame(root, binding.lytBackground);
        assertSame(root.findViewById(R.id.toolbar), binding.toolbar);
        assertSame(root.findViewById(R.id.lytContentFrame), binding.lytContentFrame);
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertSame(binding, DataBindingUtil.bind(root));
        assertNotNull(binding.viewStubSearchView.getViewStub());
    }
}
