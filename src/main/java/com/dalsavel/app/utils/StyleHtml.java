/*
 * Converts article HTML into displayable styled text and drops everything inside style elements.
 * The tag handler records where the output stood when a style tag opened, and on the matching
 * close tag it deletes everything appended since then.
 */
package com.dalsavel.app.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/*文章 HTML 转为可显示的文本；<style> 块只是样式说明，不显示出来*/
public class StyleHtml {

    public static CharSequence fromHtml(Context context, String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, new Html.TagHandler() {
            // -1 means no style block is open, so a closing tag with no opening tag is ignored.
            // Each call creates a new handler, so this state is never shared between conversions.
            private int styleStart = -1;

            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                if (!tag.equalsIgnoreCase("style")) return;
                if (opening) {
                    styleStart = output.length();
                } else if (styleStart >= 0) {
                    output.delete(styleStart, output.length());
                    styleStart = -1;
                }
            }
        });
    }
}
