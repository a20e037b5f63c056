/*
 * Adds two ways to restrict typing in an EditText: phone digits up to eleven, or a plain length
 * cap.
 */
package com.dalsavel.app.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with the input filters of the login form: a mobile number, or a code of limited length.
 */
public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /* a mobile number: digits only, at most 11 */
    public void setTelFilter() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Keeps only the ASCII digits of the inserted text. Returning null accepts the
                // text as it is; otherwise the digits replace it. Example: pasting "138-00" keeps
                // "13800", five of six chars, so "13800" is inserted. The length filter after it
                // then caps the whole field at 11 characters.
                StringBuilder digits = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (c >= '0' && c <= '9') {
                        digits.append(c);
                    }
                }
                return digits.length() == end - start ? null : digits;
            }
        }, new InputFilter.LengthFilter(11)});
    }

    public void setMaxLengthFilter(int maxLength) {
        // setFilters replaces the whole array, so this drops the digit filter set by setTelFilter,
        // and the reverse holds as well.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
