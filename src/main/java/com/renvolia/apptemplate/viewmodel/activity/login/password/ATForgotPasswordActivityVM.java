/*
 * Reads only the login background colour from the application's style, then runs the framework
 * init with null. A missing application or style leaves the colour null.
 */
package com.renvolia.apptemplate.viewmodel.activity.login.password;

import androidx.databinding.Bindable;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBForgotPasswordActivityVM;

public class ATForgotPasswordActivityVM extends AFBForgotPasswordActivityVM<ATForgotPasswordActivityVM.ViewInterface> {

    public interface ViewInterface extends AFBForgotPasswordActivityVM.ViewInterface<ATForgotPasswordActivityVM> {
    }

    @Bindable public Integer loginBackgroundColor;

    public void init(ATApplication atApplication) {
        ATStyles.Style style = atApplication == null ? null : atApplication.getStyle();
        // The colour is parsed to an int; unreadable text gives black.
        if (style != null) loginBackgroundColor = ATViewUtils.parseColor(style.loginBackgroundColor);
        // Runs whether or not a colour was set.
        super.init(null);
    }
}
