package markdown;

import core.TextPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugins added to a markdown renderer, and those already registered (configured) among them.
 */
public final class PluginRegistry {

    public final List<BasePlugin> allPlugins;
    public final List<BasePlugin> registeredPlugins = new ArrayList<>();

    public PluginRegistry(List<BasePlugin> allPlugins) {
        this.allPlugins = allPlugins;
    }

    /**
     * The first TextPlugin in plugins, or null.
     */
    public static BasePlugin find(List<BasePlugin> plugins) {
        for (BasePlugin plugin : plugins) {
            if (plugin instanceof TextPlugin) {
                return plugin;
            }
        }
        return null;
    }

    /**
     * Configures the plugin and registers it, once.
     */
    public void register(BasePlugin plugin) {
        if (!registeredPlugins.contains(plugin)) {
            plugin.configure(this);
            registeredPlugins.add(plugin);
        }
    }
}
