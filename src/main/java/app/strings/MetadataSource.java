package app.strings;

/**
 * Source of the texts used for cast metadata; StringFormatConfig is the one the app provides.
 */
public interface MetadataSource {
}
