/*
 * Base view model for the auth activities. The activity registers itself with setView, init stores
 * the title and pushes the whole model to the view, and inProgress toggles the progress indicator
 * through data binding. Every call to the view does nothing after clearDown.
 */
package com.renvolia.framework.firebaseauth.viewmodel.activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.BR;

/**
 * Base view model of the auth activities: the title and the progress indicator of the screen.
 */
public class AFBActivityVM<T extends AFBActivityVM.ViewInterface> extends BaseObservable {

    @Bindable public String title;
    @Bindable public Boolean showProgress = false;

    protected T view;

    public void setView(T view) {
        this.view = view;
    }

    public void init(String title) {
        this.title = title;
        bindData();
    }

    @SuppressWarnings("unchecked")
    public void bindData() {
        if (view != null) view.bindData(this);
    }

    public void inProgress(boolean inProgress) {
        // Only showProgress is announced to the bindings; title reaches the view only through
        // bindData.
        showProgress = inProgress;
        notifyPropertyChanged(BR.showProgress);
    }

    public void close() {
        if (view != null) view.finish();
    }

    public void clearDown() {
        view = null;
    }

    public interface ViewInterface<Z extends AFBActivityVM> {
        void bindData(Z viewModel);

        void finish();
    }
}
