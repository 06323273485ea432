/*
 * Plugin that, during configure, looks up the text plugin among the registered plugins. If it is
 * not there, the plugin is taken from the full list and registered. It then appends a Linkifier
 * built from its flags to that plugin's linkifiers. configure throws IllegalStateException when
 * neither list holds the plugin.
 */
package linkify;

import core.TextPlugin;

import java.util.List;

import markdown.BasePlugin;
import markdown.PluginRegistry;

public final class LinkifyPlugin extends BasePlugin {

    public final int flags;
    public final boolean enableExtended;

    public LinkifyPlugin() {
        this.flags = 7;
        this.enableExtended = false;
    }

    @Override
    public final void configure(PluginRegistry registry) {
        BasePlugin plugin = PluginRegistry.find(registry.registeredPlugins);
        if (plugin == null) {
            List allPlugins = registry.allPlugins;
            plugin = PluginRegistry.find(allPlugins);
            if (plugin == null) {
                throw new IllegalStateException("Requested plugin is not added: " + TextPlugin.class.getName()
                        + ", plugins: " + allPlugins);
            }
            registry.register(plugin);
        }
        TextPlugin textPlugin = (TextPlugin) plugin;
        LinkifyPlugin owner = this;
        // enableExtended is only ever set to false, so a plain Linkifier is what gets added.
        boolean extended = owner.enableExtended;
        int linkFlags = owner.flags;
        Linkifier linkifier = extended ? new ExtendedLinkifier(linkFlags) : new Linkifier(linkFlags);
        textPlugin.linkifiers.add(linkifier);
    }
}
