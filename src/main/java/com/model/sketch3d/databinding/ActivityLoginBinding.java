/*
 * Inflates activity_login with no parent and fills each public field by an id lookup on the new
 * root. findChildViewById returns null for an absent id, so a field can be null, and nothing here
 * throws for it.
 */
package com.model.sketch3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;
import com.model.sketch3d.widgets.TitleLayout;

/**
 * The views of activity_login that LoginActivity and its handlers read.
 */
public final class ActivityLoginBinding {
    public final View root;
    public final TitleLayout titleBar;
    public final TextView loginLargeTitleTv;
    public final EditText accountEdit;
    public final EditText passwordEdit;
    public final CheckBox agreementCheckBox;
    public final TextView loginAgreementTv;
    public final TextView loginClauseTv;
    public final TextView loginBtn;
    public final TextView loginToRegisterTv;
    public final TextView registerTv;

    private ActivityLoginBinding(View root) {
        this.root = root;
        // The lookup's type is inferred from each field, so a view of another type under that id
        // fails with ClassCastException when the binding is built.
        titleBar = ViewBindings.findChildViewById(root, R.id.titleBar);
        loginLargeTitleTv = ViewBindings.findChildViewById(root, R.id.loginLargeTitleTv);
        // The field name differs from its id: accountEdit is found under userAccountEdit.
        accountEdit = ViewBindings.findChildViewById(root, R.id.userAccountEdit);
        passwordEdit = ViewBindings.findChildViewById(root, R.id.passwordEdit);
        // agreementCheckBox is found under loginAgreementCkb.
        agreementCheckBox = ViewBindings.findChildViewById(root, R.id.loginAgreementCkb);
        loginAgreementTv = ViewBindings.findChildViewById(root, R.id.loginAgreementTv);
        loginClauseTv = ViewBindings.findChildViewById(root, R.id.loginClauseTv);
        loginBtn = ViewBindings.findChildViewById(root, R.id.loginBtn);
        loginToRegisterTv = ViewBindings.findChildViewById(root, R.id.loginToRegisterTv);
        registerTv = ViewBindings.findChildViewById(root, R.id.registerTv);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return new ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false));
    }
}
