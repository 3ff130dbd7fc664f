package com.mitania.resume;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Refuses an edit that would leave more digits before or after the decimal point than allowed.
 * With (5, 2), "12345.67" passes while "123456" and "1.234" are refused.
 */
public class DecimalDigitsInputFilter implements InputFilter {

	Pattern mPattern;

	public DecimalDigitsInputFilter(int digitsBeforePoint, int digitsAfterPoint) {
		mPattern = Pattern.compile("[0-9]{0," + digitsBeforePoint + "}(\\.[0-9]{0,"
				+ digitsAfterPoint + "})?");
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
			int dstart, int dend) {
		// The text as it would read after the edit is checked as a whole.
		String result = dest.subSequence(0, dstart).toString()
				+ source.subSequence(start, end) + dest.subSequence(dend, dest.length());
		if (mPattern.matcher(result).matches()) {
			return null;
		}
		return "";
	}
}
