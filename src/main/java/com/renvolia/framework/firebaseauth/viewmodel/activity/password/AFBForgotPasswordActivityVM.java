/*
 * View model of the forgot password activity; it adds only its own view type to AFBActivityVM.
 */
package com.renvolia.framework.firebaseauth.viewmodel.activity.password;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

public class AFBForgotPasswordActivityVM<T extends AFBForgotPasswordActivityVM.ViewInterface> extends AFBActivityVM<T> {

    public interface ViewInterface<Z extends AFBForgotPasswordActivityVM> extends AFBActivityVM.ViewInterface<Z> {
    }
}
