/*
 * Keeps a companion view in step with an EditText's text. Submit-style methods pass a Rule to
 * bind, which enables the button or dims it to half opacity. Clear-style methods route to
 * bindClearButton, which shows a view only while text exists and empties the field on click. Each
 * binding applies state once from the current text, then again after every edit through a
 * SimpleWatcher.
 */
package com.example.module_commonlib.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框与按钮的联动: 内容满足条件时按钮可点, 清除按钮随内容显示。
 */
public class EditTextUtil {

    /**
     * The phone rule compares trimmed length for equality, so 11 digits with surrounding spaces
     * pass, while a number with inner spaces (13 characters) fails.
     */
    private static final int PHONE_LENGTH = 11;
    /**
     * The password rule counts raw length without trimming, so six spaces satisfy it.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * Only static members exist, and the private constructor blocks instantiation.
     */
    private EditTextUtil() {
    }

    /**
     * The rule is evaluated against the full current text once at bind time and again after each
     * edit.
     */
    private interface Rule {
        boolean accept(String text);
    }

    /**
     * A null editText or button makes the call a no-op, and no listener is registered.
     */
    private static void bind(final EditText editText, final View button, final Rule rule) {
        if (editText == null || button == null) {
            return;
        }
        // Evaluating existing text first gives a prefilled field the right state before any edit
        // happens.
        updateButton(button, rule.accept(editText.getText().toString()));
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateButton(button, rule.accept(s.toString()));
            }
        });
    }

    private static void updateButton(View button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * 有内容(去掉首尾空白)时按钮可点
     */
    public static void bindSubmitButton(Context context, EditText editText, View button) {
        bind(editText, button, new Rule() {
            @Override
            public boolean accept(String text) {
                // Whitespace-only input such as "   " trims to empty, so the button stays
                // disabled.
                return !TextUtils.isEmpty(text.trim());
            }
        });
    }

    /**
     * 同 bindSubmitButton
     */
    public static void bindSubmitState(Context context, EditText editText, View button) {
        bindSubmitButton(context, editText, button);
    }

    /**
     * 输入满 11 位手机号时按钮可点
     */
    public static void setupPhoneInput(Context context, EditText editText, View button) {
        bind(editText, button, new Rule() {
            @Override
            public boolean accept(String text) {
                return text.trim().length() == PHONE_LENGTH;
            }
        });
    }

    /**
     * 同 setupPhoneInput
     */
    public static void bindPhoneInput(Context context, EditText editText, View button) {
        setupPhoneInput(context, editText, button);
    }

    /**
     * 密码不少于 6 位时按钮可点
     */
    public static void setupPasswordInput(Context context, EditText editText, View button) {
        bind(editText, button, new Rule() {
            @Override
            public boolean accept(String text) {
                return text.length() >= MIN_PASSWORD_LENGTH;
            }
        });
    }

    /**
     * 同 setupPasswordInput
     */
    public static void bindPasswordInput(Context context, EditText editText, View button) {
        setupPasswordInput(context, editText, button);
    }

    /**
     * 有内容时显示清除按钮, 点它清空输入
     */
    public static void bindClearButton(final EditText editText, final View clearButton) {
        if (editText == null || clearButton == null) {
            return;
        }
        // This checks untrimmed length, so a field holding only spaces still shows the clear view,
        // unlike the submit rule.
        clearButton.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this view and re-runs any
                // rule bound to the same field.
                editText.setText("");
            }
        });
    }

    /**
     * 同 bindClearButton
     */
    public static void setupClearButton(EditText editText, View clearButton) {
        bindClearButton(editText, clearButton);
    }

    /**
     * 同 bindClearButton
     */
    public static void bindClearIcon(EditText editText, View clearButton) {
        bindClearButton(editText, clearButton);
    }

    /**
     * 同 bindClearButton
     */
    public static void bindDeleteView(EditText editText, View clearButton) {
        bindClearButton(editText, clearButton);
    }

    /**
     * Leaves the two earlier callbacks empty so each listener needs to override only
     * afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
