/*
 * Holds a Context together with the {{value}} marker, the same printf, positional and
 * named-placeholder patterns that StringResourcesKt uses, and an overrides map that starts empty.
 */
package app.strings;

import android.content.Context;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.text.Regex;

public final class StringFormatConfig implements MetadataSource {

    public final Context context;
    public final String placeholder = "{{value}}";
    public final Regex printfPattern = new Regex("%[dsf]");
    public final Regex positionalPattern = new Regex("%.\\$[dsf]");
    public final Regex placeholderPattern = new Regex("\\{\\{(.*?)\\}\\}");
    /**
     * Not final, so the map can be replaced after construction.
     */
    public Map overrides = MapsKt.emptyMap();

    public StringFormatConfig(final Context context) {
        this.context = context;
    }

}
