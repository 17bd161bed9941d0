/*
 * View model of the login and sign-up activity; it adds only its own view type to AFBActivityVM.
 */
package com.renvolia.framework.firebaseauth.viewmodel.activity.loginsignup;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

public class AFBLoginSignUpActivityVM<T extends AFBLoginSignUpActivityVM.ViewInterface> extends AFBActivityVM<T> {

    public interface ViewInterface<Z extends AFBLoginSignUpActivityVM> extends AFBActivityVM.ViewInterface<Z> {
    }
}
