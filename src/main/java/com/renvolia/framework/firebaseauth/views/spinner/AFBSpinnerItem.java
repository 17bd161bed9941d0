/*
 * Immutable spinner entry: a label plus a flag that marks the hint.
 */
package com.renvolia.framework.firebaseauth.views.spinner;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * A spinner choice; the hint item is shown until a real choice is made.
 */
public class AFBSpinnerItem {

    private final String value;
    private final boolean hint;

    public AFBSpinnerItem(String value, boolean hint) {
        this.value = value;
        this.hint = hint;
    }

    public String getValue() {
        return value;
    }

    public boolean isHint() {
        return hint;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AFBSpinnerItem)) return false;
        AFBSpinnerItem other = (AFBSpinnerItem) o;
        // Both value and hint count, so a hint and a real choice with the same text are not equal.
        return hint == other.hint && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, hint);
    }

    @NonNull
    @Override
    public String toString() {
        // ArrayAdapter shows this text, and a null value shows as empty.
        return value == null ? "" : value;
    }
}
