/*
 * Hosts the bottom-navigation screen. onCreate builds the view binding, shows the clause dialog
 * unless the readClause flag is set, starts an app-update check on the IO dispatcher, and connects
 * the NavController to the bottom bar. Two event-registry channels are observed for the activity's
 * lifetime: one hands the NavController to HomeNavigationCallback, and the other triggers
 * LogoutCallback. MainNavSelectListener updates currentNavId on each tab change, and
 * onSaveInstanceState stores it so that onCreate can navigate back to that tab. Any failure in
 * onCreate, checked reflection exceptions included, is rethrown unchanged through sneakyThrow.
 */
package com.model.sketch3d.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentController;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.gyf.immersionbar.ImmersionBar;
import com.model.sketch3d.R;
import com.model.sketch3d.widgets.ClauseDialogFragment;

import com.model.sketch3d.databinding.ActivityMainBinding;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.support.UserStore;
import app.support.ViewModelRegistry;

public final class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;


    public static final int INITIAL_VALUE = 0;
    public final String navPositionKey = "currentNavPosition";
    /**
     * Holds the destination id of the tab last opened through MainNavSelectListener; it is 0 until
     * the first tab change.
     */
    public int currentNavId;
    public boolean pendingNavigation = false;

    /**
     * Enabled from creation, this makes Back finish the activity instead of popping navigation
     * destinations.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The whole body is wrapped so that the checked exceptions of the reflection calls can
        // pass through sneakyThrow without a throws clause.
        try {
            super.onCreate(savedInstanceState);
            getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

            View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
            ConstraintLayout root = (ConstraintLayout) view;
            int id = R.id.nav_host_fragment_activity_main;
            // findChildViewById returns null for a missing view; id then keeps the failing
            // resource id for the error thrown after this block.
            FragmentContainerView navHostContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (navHostContainer != null) {
                id = R.id.nav_view;
                BottomNavigationView bottomNavView = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
                if (bottomNavView != null) {
                    binding = new ActivityMainBinding(root, root, navHostContainer, bottomNavView, 8);

                    setContentView(root);

                    // The dialog shows whenever MMKV holds no true value under readClause,
                    // including on first launch.
                    if (!UserStore.getMmkv().decodeBool("readClause", false)) {
                        new ClauseDialogFragment().show(
                                getSupportFragmentManager(),
                                "clauseDialog");
                    }

                    // Launched in the lifecycle scope, so the update check is cancelled when the
                    // activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckAppUpdate(this, null));

                    NavigationBarView bottomNavigationView = (BottomNavigationView) binding.navView;

                    // Run the fragment controller's dispatchActivityCreated and set mCreated through reflection before looking up the NavController
                    Field fragmentsField = FragmentActivity.class.getDeclaredField("mFragments");
                    fragmentsField.setAccessible(true);
                    Field createdField = FragmentActivity.class.getDeclaredField("mCreated");
                    createdField.setAccessible(true);
                    // These private member names must exist in the AndroidX fragment library in
                    // use; otherwise lookup throws NoSuchFieldException or NoSuchMethodException,
                    // which is rethrown from onCreate.
                    Method fragmentsMethod = FragmentController.class.getDeclaredMethod("dispatchActivityCreated");
                    fragmentsMethod.setAccessible(true);
                    fragmentsMethod.invoke(fragmentsField.get(this));
                    createdField.set(this, Boolean.TRUE);

                    int navHostId = R.id.nav_host_fragment_activity_main;
                    View navHostView;
                    // requireViewById exists only from API 28; older versions use findViewById and
                    // raise the same error for a missing view.
                    if (Build.VERSION.SDK_INT >= 28) {
                        navHostView = (View) ActivityCompat.requireViewById(this, navHostId);
                    } else {
                        navHostView = findViewById(navHostId);
                        if (navHostView == null) {
                            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                        }
                    }
                    NavController navController = Navigation.findNavController(navHostView);
                    if (navController == null) {
                        throw new IllegalStateException("Activity " + this
                                + " does not have a NavController set on "
                                + navHostId);
                    }
                    NavigationUI.setupWithNavController(bottomNavigationView, navController);

                    if (savedInstanceState != null) {
                        // getInt returns 0 for a missing key, so 0 means no tab was saved and the
                        // start destination stays.
                        int savedNavPosition = savedInstanceState.getInt(navPositionKey);
                        if (savedNavPosition != 0) {
                            navController.navigate(savedNavPosition, null);
                        }
                    }

                    ViewModelRegistry eventBus = ViewModelRegistry.instance;
                    LiveData<Boolean> outLoginChannel = eventBus.getViewModel("outLogin");
                    if (outLoginChannel != null) {
                        HomeNavigationCallback homeNavigationCallback = new HomeNavigationCallback(this, navController);
                        outLoginChannel.observe(this, homeNavigationCallback::invoke);
                    }
                    LiveData<String> loginExpiredChannel = eventBus.getViewModel("Login_expired");
                    if (loginExpiredChannel != null) {
                        LogoutCallback logoutCallback = new LogoutCallback(this);
                        // Receives the outLogin value that ResponseParser posts when a stored
                        // login is rejected.
                        loginExpiredChannel.observe(this, logoutCallback::invoke);
                    }

                    // Set after setupWithNavController, this replaces the listener installed
                    // there, so tab changes go through the login checks of MainNavSelectListener.
                    bottomNavigationView.setOnItemSelectedListener(new MainNavSelectListener(this, navController));
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Read back in onCreate under the same key.
        outState.putInt(navPositionKey, currentNavId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and removes the callback from the dispatcher.
        backPressedCallback.remove();
    }

    // Rethrows checked exceptions from the reflection calls without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
