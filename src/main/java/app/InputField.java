/*
 * One line of typed text. Only an editable field takes keys; masked fields show stars.
 */
package app;

public final class InputField {
    public StringBuffer value = new StringBuffer();
    public boolean editable;
    private final boolean masked;

    public InputField(boolean masked) {
        this.masked = masked;
    }

    public final String getText() {
        return this.value.toString();
    }

    public final String getShown() {
        if (!this.masked) {
            return this.getText();
        }
        StringBuffer stars = new StringBuffer();
        for (int i = 0; i < this.value.length(); i++) {
            stars.append('*');
        }
        return stars.toString();
    }
}
