/*
 * Base view model for the auth fragments. Each helper forwards to the fragment given to setView,
 * and it does nothing when no view is set or after clearDown, so async callbacks that finish late
 * never reach a fragment that has gone. launchHome is the shared end of every login path.
 */
package com.renvolia.framework.firebaseauth.viewmodel.fragment;

import androidx.databinding.BaseObservable;

import com.renvolia.framework.firebaseauth.AFBAuth;

/**
 * Base view model of the auth fragments; the fragment is its view.
 */
public class AFBFragmentVM<T extends AFBFragmentVM.ViewInterface> extends BaseObservable {

    protected T view;

    public void setView(T view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public void bindData() {
        if (view != null) view.bindData(this);
    }

    protected void toast(String text) {
        if (view != null) view.toast(text);
    }

    protected void finish() {
        if (view != null) view.finish();
    }

    protected void finishTask() {
        if (view != null) view.finishTask();
    }

    protected void inProgress(boolean inProgress) {
        if (view != null) view.inProgress(inProgress);
    }

    protected void showHomePage() {
        if (view != null) view.showHome();
    }

    /**
     * Ends the login process: home is shown when the process was started to end there, else the
     * login screens are closed.
     */
    protected void launchHome() {
        AFBAuth auth = AFBAuth.getInstance();
        // The flag is read before loginProcessComplete runs, so the choice does not depend on
        // anything that call changes.
        boolean showHome = auth.isFinishByLaunchingHome();
        auth.loginProcessComplete();
        if (showHome) {
            showHomePage();
        } else {
            finishTask();
        }
    }

    /**
     * Drops the view when the fragment goes away, so any later callback does nothing.
     */
    public void clearDown() {
        view = null;
    }

    public interface ViewInterface<Z extends AFBFragmentVM> {
        void bindData(Z viewModel);

        void toast(String text);

        void finish();

        void finishTask();

        void inProgress(boolean inProgress);

        void showHome();
    }
}
