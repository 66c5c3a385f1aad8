/*
 * Sets up the login screen: a transparent status bar with dark icons, then the inflated layout. It
 * starts loading the term texts in the background and wires four debounced click handlers, each
 * built with this activity.
 */
package com.model.sketch3d.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.model.sketch3d.databinding.ActivityLoginBinding
import com.model.sketch3d.ext.onDebounceClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding
    /** LoginClickHandler's name for binding. */
    val _binding get() = binding
    /**
     * This is true in login mode and false in register mode, and only LoginModeToggleListener
     * flips it.
     */
    var isLoginMode = true
    /**
     * Both fields stay empty until FetchLoginTermsAction succeeds, so reading them earlier gives
     * empty text.
     */
    var agreementContent = ""
    var clauseContent = ""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on the IO dispatcher in lifecycleScope, so the request is cancelled with the
        // activity.
        lifecycleScope.launch(Dispatchers.IO) {
            FetchLoginTermsAction(this@LoginActivity).invoke()
        }
        binding.registerTv.onDebounceClick { LoginModeToggleListener(this).invoke(it) }
        binding.loginBtn.onDebounceClick { LoginClickHandler(this).invoke(it) }
        binding.loginAgreementTv.onDebounceClick { UserAgreementClickHandler(this).invoke(it) }
        binding.loginClauseTv.onDebounceClick { PrivacyPolicyClickHandler(this).invoke(it) }
    }
}
