/*
 * View model of the email verification activity; it adds only its own view type to AFBActivityVM.
 */
package com.renvolia.framework.firebaseauth.viewmodel.activity.emailverif;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

public class AFBEmailVerifActivityVM<T extends AFBEmailVerifActivityVM.ViewInterface> extends AFBActivityVM<T> {

    public interface ViewInterface<Z extends AFBEmailVerifActivityVM> extends AFBActivityVM.ViewInterface<Z> {
    }
}
