// Stand-in for the Bukkit API's PluginManager: registers listeners and calls them for events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {

    private record Handler(Listener listener, Method method, EventPriority priority) {}

    private final List<Handler> handlers = new ArrayList<>();

    /** Takes every @EventHandler method of the listener, whatever its access. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null) continue;
            method.setAccessible(true);
            handlers.add(new Handler(listener, method, handler.priority()));
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    /** Calls the handlers of the event's type, LOWEST first and MONITOR last. */
    public void callEvent(Object event) {
        for (Handler handler : handlers) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
