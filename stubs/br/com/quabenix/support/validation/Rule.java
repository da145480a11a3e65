// Stand-in for br.com.quabenix.support.validation (form validation through data binding; no registry serves it): only the members this app calls.
package br.com.quabenix.support.validation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One check on a text field, attached by the binding adapters and run by {@link Validator}. Rules
 * live in a weak map keyed by view, so a destroyed layout takes its rules with it.
 */
public abstract class Rule {

    /**
     * Per view, rules by kind ("minLength", "maxLength", "type"), in the order they were bound. A
     * rebind replaces a rule of the same kind instead of adding a second one.
     */
    private static final Map<TextView, Map<String, Rule>> RULES = new WeakHashMap<>();

    private final String errorMessage;

    protected Rule(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * True when the text passes this rule.
     */
    protected abstract boolean isValid(@NonNull String text);

    /**
     * Attaches the rule to the view. With autoDismiss the shown error is cleared as soon as the
     * user edits the field.
     */
    public static void bind(@NonNull TextView view, @NonNull String kind, @NonNull Rule rule, boolean autoDismiss) {
        Map<String, Rule> rules = RULES.get(view);
        if (rules == null) {
            rules = new LinkedHashMap<>();
            RULES.put(view, rules);
            if (autoDismiss) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        showError(view, null);
                    }
                });
            }
        }
        rules.put(kind, rule);
    }

    /**
     * Runs the view's rules in order and shows the first failing rule's message, or clears the
     * error when all pass. A view without rules passes.
     */
    static boolean validate(@NonNull TextView view) {
        Map<String, Rule> rules = RULES.get(view);
        if (rules == null) {
            return true;
        }
        String text = view.getText() == null ? "" : view.getText().toString();
        for (Rule rule : rules.values()) {
            if (!rule.isValid(text)) {
                showError(view, rule.errorMessage);
                return false;
            }
        }
        showError(view, null);
        return true;
    }

    static boolean hasRules(@NonNull View view) {
        return view instanceof TextView && RULES.containsKey(view);
    }

    /**
     * Shows the error on the enclosing TextInputLayout (a TextInputEditText sits in a frame inside
     * it), else on the field itself.
     */
    private static void showError(@NonNull TextView view, @Nullable String message) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                ((TextInputLayout) parent).setError(message);
                return;
            }
        }
        view.setError(message);
    }
}
