/*
 * Wraps script content in a JavaScript script element and places it in an HTML string. It first
 * records where HTML comments lie, then passes those ranges to a chain of placement attempts. If
 * no attempt succeeds, the tag is prepended to the input.
 */
package com.iab.omid.library.adcolony;

import com.iab.omid.library.adcolony.d.e;

import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class ScriptInjector {
    public static String injectScriptContentIntoHtml(String scriptContent, String input) {
        String html = input;
        Pattern pattern = c_2.a_4;
        String scriptTag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        e.a(html, "HTML is null or empty");
        // Collect the [start, end] ranges of HTML comments; an unterminated comment runs to the end
        ArrayList commentRanges = new ArrayList();
        int length = html.length();
        int i = 0;
        while (i < length) {
            int commentStart = html.indexOf("<!--", i);
            if (commentStart >= 0) {
                // The end search starts at the comment's own start, so for "a<!--b-->c" the range
                // is [1, 6]: the stored end is where "-->" begins, not where it ends.
                int commentEnd = html.indexOf("-->", commentStart);
                if (commentEnd >= 0) {
                    commentRanges.add(new int[]{commentStart, commentEnd});
                    i = commentEnd + "-->".length();
                    continue;
                }
                commentRanges.add(new int[]{commentStart, length});
            }
            // Reached when no further "<!--" exists or a comment is unterminated, and either way
            // the scan ends.
            i = length;
        }
        int[][] ranges = (int[][]) commentRanges.toArray(new int[0][]);
        StringBuilder sb = new StringBuilder(html.length() + scriptTag.length() + 16);
        // The || short-circuits, so attempts run in this order and stop at the first that returns
        // true, whose output sb holds.
        return (c_2.b(html, sb, c_2.b, scriptTag, ranges) || c_2.a(html, sb, c_2.a_4, scriptTag, ranges) || c_2.b(html, sb, c_2.d, scriptTag, ranges) || c_2.a(html, sb, c_2.c, scriptTag, ranges) || c_2.b(html, sb, c_2.f, scriptTag, ranges) || c_2.a(html, sb, c_2.e, scriptTag, ranges) || c_2.a(html, sb, c_2.g, scriptTag, ranges)) ? sb.toString() : scriptTag.concat(html);
    }
}
