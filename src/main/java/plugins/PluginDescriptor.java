/*
 * Read-only view of EventBus subscriber methods, their owner class and a parent descriptor.
 */
package plugins;

import org.greenrobot.eventbus.SubscriberMethod;

public interface PluginDescriptor {

    SubscriberMethod[] getEntries();

    Class<?> getOwnerType();

    PluginDescriptor getParent();
}
