/*
 * View model of the account create activity; it adds only its own view type to AFBActivityVM.
 */
package com.renvolia.framework.firebaseauth.viewmodel.activity.account;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

public class AFBAccountCreateActivityVM<T extends AFBAccountCreateActivityVM.ViewInterface> extends AFBActivityVM<T> {

    public interface ViewInterface<Z extends AFBAccountCreateActivityVM> extends AFBActivityVM.ViewInterface<Z> {
    }
}
