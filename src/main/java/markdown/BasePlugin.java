package markdown;

/**
 * A markdown rendering plugin; configure lets it look up or register the plugins it builds on.
 */
public abstract class BasePlugin {

    public void configure(PluginRegistry registry) {
    }
}
