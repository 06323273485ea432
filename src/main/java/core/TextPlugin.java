package core;

import java.util.ArrayList;
import java.util.List;

import linkify.Linkifier;
import markdown.BasePlugin;

/**
 * The core text plugin; other plugins add the linkifiers that run over each piece of text it adds.
 */
public class TextPlugin extends BasePlugin {

    public final List<Linkifier> linkifiers = new ArrayList<>();
}
