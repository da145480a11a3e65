// Stand-in for br.com.quabenix.support.validation (form validation through data binding; no registry serves it): only the members this app calls.
package br.com.quabenix.support.validation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Checks the fields of a binding's layout against the rules its binding adapters attached.
 */
public class Validator {

    private final ViewDataBinding binding;

    public Validator(@NonNull ViewDataBinding binding) {
        this.binding = binding;
    }

    /**
     * Validates every field with rules (all of them, so each shows its own error) and returns false
     * if any fails.
     */
    public boolean validate() {
        return validate(binding.getRoot());
    }

    private static boolean validate(View view) {
        boolean valid = true;
        if (Rule.hasRules(view)) {
            valid = Rule.validate((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                valid &= validate(group.getChildAt(i));
            }
        }
        return valid;
    }
}
