// Stand-in for br.com.quabenix.support.validation (form validation through data binding; no registry serves it): only the members this app calls.
package br.com.quabenix.support.validation.binding;

import android.util.Patterns;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.com.quabenix.support.validation.Rule;

/**
 * Format rules, set from the bindings. The one type the app uses is "email".
 */
public final class TypeBindings {

    private TypeBindings() {
    }

    public static void bindingTypeValidation(@NonNull TextView view, @NonNull String type, String errorMessage, boolean autoDismiss) {
        if (!"email".equals(type)) {
            throw new IllegalArgumentException("Unsupported validation type: " + type);
        }
        Rule.bind(view, "type", new Rule(errorMessage) {
            @Override
            protected boolean isValid(@NonNull String text) {
                return Patterns.EMAIL_ADDRESS.matcher(text).matches();
            }
        }, autoDismiss);
    }
}
