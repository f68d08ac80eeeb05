/*
 * Masks displayed text by wrapping it in a CharSequence that reports the source's length but
 * returns a single mask character at every index. The wrapper keeps a reference to the source
 * rather than a copy, so length, slicing and toString always reflect the source's current
 * contents.
 */
package ui.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMask extends PasswordTransformationMethod {

    public String maskChar;

    /**
     * maskChar must be non-empty, because charAt reads its first character; with an empty string
     * every charAt call throws.
     */
    public PasswordMask(String maskChar) {
        this.maskChar = maskChar;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    // Shows the first character of maskChar in place of every character of the text
    public class MaskedSequence implements CharSequence {

        public CharSequence text;

        public MaskedSequence(CharSequence source) {
            text = source;
        }

        @Override
        public char charAt(int index) {
            return maskChar.charAt(0);
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slices the wrapped source and re-wraps the slice, so subSequence(1, 3) of a
            // four-character source still yields two mask characters.
            return new MaskedSequence(text.subSequence(start, end));
        }

        @Override
        public String toString() {
            // Builds the result through charAt; with maskChar "*", a four-character source gives
            // "****", and an empty source gives "".
            StringBuilder masked = new StringBuilder();
            for (int i = 0; i < length(); i++) {
                masked.append(charAt(i));
            }
            return masked.toString();
        }
    }

}
