package plugins;

import cf.PluginEntry;

/**
 * Describes plugin entries, the type owning them, and a parent descriptor.
 */
public interface PluginDescriptor {

    PluginEntry[] getEntries();

    Class<?> getOwnerType();

    PluginDescriptor getParent();
}
