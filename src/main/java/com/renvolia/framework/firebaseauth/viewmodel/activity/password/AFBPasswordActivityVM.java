/*
 * View model of the password activity; it adds only its own view type to AFBActivityVM.
 */
package com.renvolia.framework.firebaseauth.viewmodel.activity.password;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

public class AFBPasswordActivityVM<T extends AFBPasswordActivityVM.ViewInterface> extends AFBActivityVM<T> {

    public interface ViewInterface<Z extends AFBPasswordActivityVM> extends AFBActivityVM.ViewInterface<Z> {
    }
}
