// Stand-in for UMP's FormError (a = getErrorCode, b = getMessage).
package z5;

public final class FormError {
    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int a() {
        return errorCode;
    }

    public String b() {
        return message;
    }
}
