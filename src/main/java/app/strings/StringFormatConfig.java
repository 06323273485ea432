package app.strings;

import android.content.Context;

import java.util.Map;

import yg.w_2;

import regex.i_2;

/**
 * Same placeholder and patterns as StringResourcesKt, so both yield the same '{{value}}' markers.
 */
public final class StringFormatConfig implements MetadataSource {

    public final Context context;
    public final String placeholder = "{{value}}";
    public final i_2 printfPattern = new i_2("%[dsf]");
    /**
     * Exactly one character may sit before '$', so '%1$s' matches but '%12$s' does not.
     */
    public final i_2 positionalPattern = new i_2("%.\\$[dsf]");
    public final i_2 placeholderPattern = new i_2("\\{\\{(.*?)\\}\\}");
    public Map overrides = w_2.a;

    public StringFormatConfig(final Context context) {
        this.context = context;
    }

}
