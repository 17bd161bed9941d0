/*
 * Base activity for the auth screens. In onCreate it may relaunch the app when a subclass reports
 * it was destroyed in the background. Otherwise it takes the Application from AFBAuth, locks
 * portrait on small screens, and then asks the subclass for its binding and view model. Those
 * three fields live from onCreate to onDestroy, where the view model is cleared down first. Going
 * home clears the whole task, activity results are handed on to AFBAuth, and getFragment reuses a
 * fragment by tag or builds one by reflection.
 */
package com.renvolia.framework.firebaseauth.controller.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.R;
import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;

import java.lang.reflect.InvocationTargetException;

public abstract class AFBActivity<T extends AFBActivityVM, B extends ViewDataBinding, FC extends Class<? extends Fragment>> extends AppCompatActivity {
    private final static String TAG = AFBActivity.class.getSimpleName();
    protected Application appContext;

    /**
     * Both fields stay null when onCreate returns early through restartApp, so every user of them
     * checks for null first.
     */
    protected B binding;
    protected T vm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check to see if the app was destroyed in the background
        if (hasAppBeenDestroyed()) {
            // Returning here skips the setup below, so binding and vm are never assigned for this
            // instance.
            restartApp();
            return;
        }

        appContext = AFBAuth.getApplication();

        // The portrait lock applies only when the isLargeScreen resource is false, and only when
        // AFBAuth has an Application to read it from.
        if (appContext != null && !appContext.getResources().getBoolean(R.bool.isLargeScreen)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = getBinding();
        vm = getViewModel();
    }

    public void inProgress(boolean inProgress) {
        // vm is null before onCreate finishes, after onDestroy, or after a restart, and in those
        // cases the call does nothing.
        if (vm == null) return;
        vm.inProgress(inProgress);
    }

    public void showHome() {
        Class homeActivityClass = AFBAuth.getInstance().getHomeActivityClass();
        // No home activity configured in AFBAuth means no navigation happens.
        if (homeActivityClass == null) return;
        final Intent homeActivityIntent = new Intent(this, homeActivityClass);
        startHomeActivityAndFinish(homeActivityIntent);
    }

    protected void startHomeActivityAndFinish(Intent intent) {
        if (intent == null) return;
        try {
            // NEW_TASK together with CLEAR_TASK makes the home activity the root of a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception ex) {
            Log.w(TAG, ex.getMessage());
        }
        // Runs even when startActivity threw, so the current task is closed whether or not home
        // opened.
        finishTask();
    }

    public void finishTask() {
        ActivityCompat.finishAffinity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the result on to the firebase auth library
        AFBAuth.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // clearDown must run before vm is nulled; super.onDestroy is called last, after the
        // references are dropped.
        if (vm != null) {
            vm.clearDown();
        }

        vm = null;
        binding = null;
        appContext = null;

        super.onDestroy();
    }

    /**
     * Hook for subclasses; the default of false means onCreate never restarts the app.
     */
    protected boolean hasAppBeenDestroyed() {
        return false;
    }

    /**
     * A function that restarts the application
     */
    protected void restartApp() {
        Log.i(TAG, "restartApp()");

        // Relaunches the app through its launcher entry and then finishes this activity.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        startActivity(intent);
        finish();
    }

    /**
     * Always finishes this activity and reports the back press as handled.
     */
    protected boolean handleBackPress() {
        finish();
        return true;
    }

    /**
     * The given name doubles as the fragment tag. A Class.toString() value such as "class
     * com.example.LoginFragment" is stripped to "com.example.LoginFragment" before Class.forName.
     */
    public Fragment getFragment(String fragmentClassName, Bundle bundle) {
        // Check to see if we have an instantiation of the fragment
        Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentClassName);
        // If not create a new instantiation from the fragment class
        if (f == null) {
            // Attempt to load the class
            Class<?> c = null;
            try {
                c = Class.forName(fragmentClassName.replace("class ", ""));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // The exception is thrown and caught right here, so it is only printed; f stays null
            // and null is returned.
            if (c == null || !Fragment.class.isAssignableFrom(c)) {
                try {
                    throw new FragmentNotFoundException("The requested fragment could not found within this application, Or does not extend fragment");
                } catch (FragmentNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // The fragment is instantiable.
                try {
                    // Needs a public no-argument constructor. Any reflection failure is printed
                    // and null is returned. The bundle may be null.
                    f = (Fragment) c.getConstructor().newInstance();
                    f.setArguments(bundle);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }


        return f;
    }

    protected abstract B getBinding();

    protected abstract T getViewModel();

    /**
     * Returns the Class object whose toString() is passed to getFragment by the subclasses.
     */
    protected abstract FC getFragmentClass();
}
