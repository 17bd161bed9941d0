/*
 * View model of the almost done activity; it adds only its own view type to AFBActivityVM.
 */
package com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone;

import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

public class AFBAlmostDoneActivityVM<T extends AFBAlmostDoneActivityVM.ViewInterface> extends AFBActivityVM<T> {

    public interface ViewInterface<Z extends AFBAlmostDoneActivityVM> extends AFBActivityVM.ViewInterface<Z> {
    }
}
