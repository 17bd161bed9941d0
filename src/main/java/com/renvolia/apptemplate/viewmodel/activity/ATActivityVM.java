/*
 * Holds the view reference that subclasses fill and bind. clearDown runs the subclass cleanup
 * first and then drops the view. After that, bindData and any null-checked view call do nothing.
 */
package com.renvolia.apptemplate.viewmodel.activity;

import androidx.databinding.BaseObservable;

/**
 * Base of the template's activity view models: a view that binds the model, and a clear-down
 * that drops the view.
 */
public abstract class ATActivityVM<V extends ATActivityVM.ViewInterface> extends BaseObservable {

    public interface ViewInterface<VM> {
        void bindData(VM viewModel);
    }

    /**
     * Null before setView and after clearDown, so subclasses check it before each call.
     */
    protected V view;

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * ViewInterface is used raw, so passing this to bindData is unchecked.
     */
    @SuppressWarnings("unchecked")
    public void bindData() {
        if (view != null) view.bindData(this);
    }

    public void clearDown() {
        // Runs while the view is still set, so subclass cleanup can still reach it.
        doClearDown();
        view = null;
    }

    protected abstract void doClearDown();
}
