package com.model.sketch3d.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.activity.c_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.n0_2;
import androidx.lifecycle.c0_2;
import androidx.navigation.fragment.m_2;
import androidx.navigation.p1_2;
import androidx.navigation.q1_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.gyf.immersionbar.j_2;
import com.model.sketch3d.R;
import com.model.sketch3d.widgets.ClauseDialogFragment;

import compat.ActivityApi28;

import helper.JsonParser;

import layouts.ActivityMainBinding;

import navigation.NavDestinationListener;
import navigation.NavItemSelectedListener;

import sequences.SequenceUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.sequences.e_2;
import kotlin.sequences.f_2;
import kotlin.sequences.h_2;
import kotlin.sequences.k_2;
import kotlin.sequences.o_2;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.k0_2;

import shared.Companion;

import app.support.UserStore;
import app.support.ViewModelRegistry;

import util.CoroutineUtils;

/**
 * Hosts the bottom navigation and its NavController. It restores the saved tab and attaches the
 * "outLogin" and "Login_expired" handlers.
 */
public final class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;


    public static final int INITIAL_VALUE = 0;
    public final String navPositionKey = "currentNavPosition";
    public int currentNavId;
    public boolean pendingNavigation = false;

    public final n0_2 backPressedCallback = new n0_2(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The back-press callback is registered with this activity as its lifecycle owner.
            // onDestroy cancels its entries.
            getOnBackPressedDispatcher().a(this, backPressedCallback);

            j_2 immersionBar = j_2.n(this);
            immersionBar.l();
            immersionBar.g();
            immersionBar.e();

            View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
            ConstraintLayout root = (ConstraintLayout) view;
            int id = R.id.nav_host_fragment_activity_main;
            FragmentContainerView navHostContainer = (FragmentContainerView) JsonParser.findChildViewById(view, id);
            // Views are looked up one at a time. id keeps the last id tried, so the exception
            // below names the view that was missing.
            if (navHostContainer != null) {
                id = R.id.nav_view;
                BottomNavigationView bottomNavView = (BottomNavigationView) JsonParser.findChildViewById(view, id);
                if (bottomNavView != null) {
                    binding = new ActivityMainBinding(root, root, navHostContainer, bottomNavView, 8);

                    setContentView(root);

                    // The clause dialog shows on every start until the agreement is stored.
                    if (!UserStore.getMmkv().isClauseAgreed()) {
                        new ClauseDialogFragment().show(
                                getSupportFragmentManager(),
                                "clauseDialog");
                    }

                    CoroutineUtils.launch(d0_2.l(this), k0_2.b, new CheckAppUpdate(this, null), 2);

                    NavigationBarView bottomNavigationView = (BottomNavigationView) binding.navView;

                    // Invoke the fragment controller's "a" method and set mCreated through reflection before looking up the NavController
                    Field fragmentsField = FragmentActivity.class.getDeclaredField("mFragments");
                    fragmentsField.setAccessible(true);
                    Field createdField = FragmentActivity.class.getDeclaredField("mCreated");
                    createdField.setAccessible(true);
                    Method fragmentsMethod = g0_2.class.getDeclaredMethod("a");
                    fragmentsMethod.setAccessible(true);
                    fragmentsMethod.invoke(fragmentsField.get(this));
                    createdField.set(this, Boolean.TRUE);

                    int navHostId = R.id.nav_host_fragment_activity_main;
                    View navHostView;
                    // requireViewById exists only from API 28. Older versions use findViewById
                    // with the same null check.
                    if (Build.VERSION.SDK_INT >= 28) {
                        navHostView = (View) ActivityApi28.requireViewById(this, navHostId);
                    } else {
                        navHostView = findViewById(navHostId);
                        if (navHostView == null) {
                            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                        }
                    }
                    // Takes the first NavController from a sequence that starts at the nav host
                    // view. If there is none, setup stops with IllegalStateException.
                    h_2 viewParents = SequenceUtils.generateSequence(navHostView, p1_2.INSTANCE);
                    q1_2 toNavController = q1_2.INSTANCE;
                    f_2 navControllers = k_2.D0(new o_2(viewParents, toNavController, 1));
                    e_2 iterator = new e_2(navControllers);
                    androidx.navigation.g0_2 navController = (androidx.navigation.g0_2) (!iterator.hasNext() ? null
                            : iterator.next());
                    if (navController == null) {
                        throw new IllegalStateException("Activity " + this
                                + " does not have a NavController set on "
                                + navHostId);
                    }
                    bottomNavigationView.setOnItemSelectedListener(new NavItemSelectedListener(navController));
                    // The destination listener holds the bottom bar only through a weak reference,
                    // so it does not keep the view alive.
                    WeakReference<NavigationBarView> reference = new WeakReference<>(bottomNavigationView);
                    navController.addOnDestinationChangedListener(new NavDestinationListener(reference, navController));

                    // 0 is getInt's default for a missing key, so it means there is no saved tab
                    // to return to.
                    if (savedInstanceState != null) {
                        int savedNavPosition = savedInstanceState.getInt(navPositionKey);
                        if (savedNavPosition != 0) {
                            navController.i(savedNavPosition, null);
                        }
                    }

                    Companion eventBus = ViewModelRegistry.companion;
                    // Each handler is attached only if its channel exists in the store.
                    c0_2 outLoginChannel = eventBus.getStore().getChannel("outLogin");
                    if (outLoginChannel != null) {
                        HomeNavigationCallback homeNavigationCallback = new HomeNavigationCallback(this, navController);
                        outLoginChannel.d(this, new m_2(1, homeNavigationCallback));
                    }
                    c0_2 loginExpiredChannel = eventBus.getStore().getChannel("Login_expired");
                    if (loginExpiredChannel != null) {
                        LogoutCallback logoutCallback = new LogoutCallback(this);
                        loginExpiredChannel.d(this, new m_2(1, logoutCallback));
                    }

                    // This listener is set last, so it replaces the NavItemSelectedListener set
                    // above.
                    bottomNavigationView.setOnItemSelectedListener(new MainNavSelectListener(this, navController));
                    return;
                }
            }
            // Reached only when a required child view was not found.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable thrown) {
            // Every failure, reflection exceptions included, is rethrown as the same object.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Saves the tab id that MainNavSelectListener last recorded.
        outState.putInt(navPositionKey, currentNavId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and cancels every entry the callback holds.
        for (c_2 cancellable : (CopyOnWriteArrayList<c_2>) backPressedCallback.b) {
            cancellable.cancel();
        }
    }

    // Rethrows checked exceptions from the reflection calls without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
