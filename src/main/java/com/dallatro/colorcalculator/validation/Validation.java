package com.dallatro.colorcalculator.validation;

import android.widget.EditText;

/**
 * Input checks on form fields.
 */
public class Validation {

    private static final String REQUIRED_MSG = "required";

    /**
     * Shows an error on the field while it is empty.
     *
     * @param editText field to check
     * @return whether the field has text
     */
    public static boolean hasText(EditText editText) {
        boolean hasText = editText.getText().toString().trim().length() > 0;
        editText.setError(hasText ? null : REQUIRED_MSG);
        return hasText;
    }
}
