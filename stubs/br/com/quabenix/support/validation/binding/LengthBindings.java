// Stand-in for br.com.quabenix.support.validation (form validation through data binding; no registry serves it): only the members this app calls.
package br.com.quabenix.support.validation.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import br.com.quabenix.support.validation.Rule;

/**
 * Length rules, set from the bindings: the field's text must have at most / at least the given
 * number of characters.
 */
public final class LengthBindings {

    private LengthBindings() {
    }

    public static void bindingMaxLength(@NonNull TextView view, int maxLength, String errorMessage, boolean autoDismiss) {
        Rule.bind(view, "maxLength", new Rule(errorMessage) {
            @Override
            protected boolean isValid(@NonNull String text) {
                return text.length() <= maxLength;
            }
        }, autoDismiss);
    }

    public static void bindingMinLength(@NonNull TextView view, int minLength, String errorMessage, boolean autoDismiss) {
        Rule.bind(view, "minLength", new Rule(errorMessage) {
            @Override
            protected boolean isValid(@NonNull String text) {
                return text.length() >= minLength;
            }
        }, autoDismiss);
    }
}
