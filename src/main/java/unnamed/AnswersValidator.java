/*
 * Checks values for null or for more than 100 characters, and sends each violation to one handler
 * that throws or logs it according to the constructor's flag; the two int constructor arguments
 * are ignored.
 */
package unnamed;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class AnswersValidator {
    public boolean throwOnInvalid;

    public AnswersValidator(int i, int i2, boolean throwOnInvalid) {
        this.throwOnInvalid = throwOnInvalid;
    }

    /**
     * Returns true only when value is null and the handler logged the problem instead of throwing.
     */
    public boolean checkNotNull(Object value, String name) {
        if (value != null) {
            return false;
        }
        handleInvalidInput(new NullPointerException(CommonHelpers.concat(name, " must not be null")));
        return true;
    }

    public String truncateInput(String str) {
        if (str.length() > 100) {
            handleInvalidInput(new IllegalArgumentException(String.format(Locale.US, "String is too long, truncating to %d characters", 100)));
            str = str.substring(0, 100);
        }
        return str;
    }

    public final void handleInvalidInput(RuntimeException runtimeException) {
        if (this.throwOnInvalid) {
            throw runtimeException;
        }
        Fabric.getLogger().e("Answers", "Invalid user input detected", runtimeException);
    }
}
