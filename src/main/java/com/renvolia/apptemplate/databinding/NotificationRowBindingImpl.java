/*
 * Connects a notification topic to its row in both directions. The topic's name fills the title
 * and its observable enabled flag drives the switch, while toggling the switch writes the new
 * state back into that flag. Three dirty bits divide the work: 0x1 marks a change of the enabled
 * field, 0x2 a new topic and 0x4 a full invalidation. executeBindings reads and clears these bits
 * under the lock, then refreshes only the views whose bits are set.
 */
package com.renvolia.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.renvolia.apptemplate.BR;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.manager.notification.ATNotificationManager;

public class NotificationRowBindingImpl extends NotificationRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the inner wrapper is found by id, at slot 3; the other slots are filled from the
        // view tags that the constructor then clears.
        sViewsWithIds.put(R.id.lytSettingWrapper, 3);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener switchSettingandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of notification.enabled
            //         is notification.enabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchSetting.isChecked();
            // localize variables for thread safety
            // notification != null
            boolean notificationJavaLangObjectNull = false;
            // notification.enabled
            androidx.databinding.ObservableField<java.lang.Boolean> notificationEnabled = null;
            // notification
            com.renvolia.apptemplate.manager.notification.ATNotificationManager.NotificationTopic notification = mNotification;
            // notification != null
            notificationJavaLangObjectNull = (notification) != (null);
            if (notificationJavaLangObjectNull) {
                // notification.enabled != null
                boolean notificationEnabledJavaLangObjectNull = false;
                // notification.enabled
                notificationEnabled = notification.enabled;

                notificationEnabledJavaLangObjectNull = (notificationEnabled) != (null);
                if (notificationEnabledJavaLangObjectNull) {



                    notificationEnabled.set((boolean) callbackArg_0);
                }
            }
        }
    };

    public NotificationRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.renvolia.apptemplate.views.ATTextView) bindings[1]
            );
        this.lytBackground.setTag(null);
        this.switchSetting.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit. Because 0x4 falls inside both the 0x7 and
                // 0x6 masks, the next pass refreshes every view and also attaches the switch
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused with false, so callers can tell that the variable was not set
        // here.
        if (BR.notification == variableId) {
            setNotification((ATNotificationManager.NotificationTopic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable ATNotificationManager.NotificationTopic Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread both the name and the enabled field from the new
            // topic without attaching the switch listener again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on a whole-object change; any other field id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeNotificationEnabled(androidx.databinding.ObservableField<java.lang.Boolean> NotificationEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying the flags and then zeroing them under the lock means a change during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean notificationEnabledGetNotificationEnabled = false;
        androidx.databinding.ObservableField<java.lang.Boolean> notificationEnabled = null;
        java.lang.String notificationName = null;
        com.renvolia.apptemplate.manager.notification.ATNotificationManager.NotificationTopic notification = mNotification;

        if ((dirtyFlags & 0x7L) != 0) {



                if (notification != null) {
                    // read notification.enabled
                    notificationEnabled = notification.enabled;
                }
                // Registering on each such pass moves the observer from the old topic's enabled
                // field to the new one, or drops it when the new field is null.
                updateRegistration(0, notificationEnabled);


                if (notificationEnabled != null) {
                    // read notification.enabled.get()
                    notificationEnabledGetNotificationEnabled = androidx.databinding.ViewDataBinding.safeUnbox(notificationEnabled.get());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (notification != null) {
                    // read notification.name
                    notificationName = notification.name;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSetting, notificationEnabledGetNotificationEnabled);
        }
        // Only invalidateAll sets bit 0x4, so the inverse listener is attached on the first pass
        // and after later invalidations, not on every change of topic.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSetting, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchSettingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, notificationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
