/*
 * Base fragment for the auth screens. onAttach casts the host activity to the callback type.
 * onCreateView takes the Application from AFBAuth, then gets the binding from the subclass and
 * then its view model, and returns the binding's root. Progress reports go to the host through the
 * callback. Navigation helpers start activities, log launch failures and can close the whole task.
 * onDestroyView clears down the view model and drops the binding and context.
 */
package com.renvolia.framework.firebaseauth.controller.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;

public abstract class AFBFragment<T extends AFBFragmentVM, Z extends AFBFragment.FragmentCallback, B extends ViewDataBinding> extends Fragment {
    private final static String TAG = AFBFragment.class.getSimpleName();
    protected Application appContext;

    // Fragment callback - used to pass updates back to parent activity - implemented within parent layout
    protected Z fragmentCallback;

    protected B binding;
    protected View rootView;
    protected T vm;

    public AFBFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        appContext = AFBAuth.getApplication();

        // When the subclass returns a null binding, rootView is not assigned here.
        binding = getBinding(inflater, container);

        if (binding != null) {
            // Default fragment xml root view
            rootView = binding.getRoot();
        }

        // Called after the binding is set, so getViewModel can read binding.
        vm = getViewModel();

        return rootView;
    }

    public void inProgress(boolean inProgress) {
        // fragmentCallback is set in onAttach, so calls before attachment are ignored.
        if (fragmentCallback == null) return;
        fragmentCallback.inProgress(inProgress);
    }

    protected void startHomeActivityAndFinish(Intent intent) {
        if (intent == null) return;
        startAFBActivityAndFinishTask(intent);
    }

    protected void startAFBActivityAndFinishTask(Intent intent) {
        if (intent == null) return;
        // NEW_TASK with CLEAR_TASK starts the target as the root of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startAFBActivity(intent);
        // Runs even when the launch failed, because startAFBActivity only logs the exception.
        finishTask();
    }

    private void startAFBActivity(Intent intent) {
        if (intent == null) return;
        try {
            startActivity(intent);
        } catch (Exception ex) {
            Log.w(TAG, ex.getMessage());
        }
    }

    /**
     * Unlike the intent path, this starts the activity without new-task flags and leaves the
     * current task open.
     */
    protected void startAFBActivity(Class activityClass) {
        if (activityClass == null) return;
        try {
            final Intent intent = new Intent(getContext(), activityClass);
            startActivity(intent);
        } catch (Exception ex) {
            Log.w(TAG, ex.getMessage());
        }
    }

    public void showHome() {
        final Activity activity = getActivity();
        if (activity == null) return;
        Class homeActivityClass = AFBAuth.getInstance().getHomeActivityClass();
        if (homeActivityClass == null) return;
        final Intent homeActivityIntent = new Intent(activity, homeActivityClass);
        startHomeActivityAndFinish(homeActivityIntent);
    }

    public void finishTask() {
        final Activity activity = getActivity();
        if (activity == null) return;
        ActivityCompat.finishAffinity(activity);
    }

    public void finish() {
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.finish();
    }

    public void toast(String text) {
        if (text == null) return;
        // Uses the Application context rather than the host activity; null text is ignored.
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Z erases to FragmentCallback, so the cast fails only if the host does not implement
            // FragmentCallback. It is rethrown with a message naming this fragment.
            fragmentCallback = (Z) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement fragment callback for " + this.getClass().getSimpleName());
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // clearDown runs before vm is nulled; rootView and fragmentCallback are left untouched.
        if (vm != null) {
            vm.clearDown();
        }

        vm = null;
        appContext = null;
        binding = null;
    }

    /**
     * Implemented by the host activity so the fragment can report progress to it.
     */
    public interface FragmentCallback {
        void inProgress(boolean inProgress);
    }

    protected abstract B getBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract T getViewModel();
}
