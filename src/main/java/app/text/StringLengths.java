/*
 * Adds base to the text's length; a null text counts as four characters.
 */
package app.text;

public final class StringLengths
{
    public static int lengthWithOffset(final String text, final int base)
    {
        return base + String.valueOf(text).length();
    }

}
