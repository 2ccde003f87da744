package forms;

/**
 * The availability form's error collector: the rules of app.forms.FormErrors under the name that
 * form imports.
 */
public final class FormErrors extends app.forms.FormErrors {
}
