// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
  private final List<Listener> listeners = new ArrayList<>();

  /**
   * The plugin argument is ignored here.
   */
  public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }

  // Hands the event to each handler whose parameter type it is; one that fails is reported.
  public void callEvent(Event event) {
    for (Listener listener : listeners) {
      // Handlers run with no priority ordering here, unlike Bukkit.
      for (Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class)
            && method.getParameterTypes()[0].isInstance(event)) {
          try {
            method.invoke(listener, event);
          } catch (ReflectiveOperationException e) {
            System.out.println("error in " + method.getName() + ": " + e.getCause());
          }
        }
      }
    }
  }
}
