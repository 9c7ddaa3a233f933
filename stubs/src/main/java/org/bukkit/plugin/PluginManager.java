package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's PluginManager: @EventHandler methods called in priority order, also for subclasses of their event type. */
public class PluginManager {
	private static class Handler {
		final Object plugin;
		final Listener listener;
		final Method method;
		final EventHandler info;

		Handler(Object plugin, Listener listener, Method method) {
			this.plugin = plugin; this.listener = listener; this.method = method; this.info = method.getAnnotation(EventHandler.class);
		}
	}

	private final List<Handler> handlers = new ArrayList<>();

	public synchronized void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are found; Bukkit also registers non-public @EventHandler methods
		// declared in the listener's own class.
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				handlers.add(new Handler(plugin, listener, m));
			}
		}
		handlers.sort(Comparator.comparing(h -> h.info.priority()));
	}

	public synchronized void unregisterAll(Object plugin) {
		handlers.removeIf(h -> h.plugin == plugin);
	}

	public void callEvent(Event event) {
		List<Handler> list;
		synchronized (this) {
			list = new ArrayList<>(handlers);
		}
		for (Handler h : list) {
			if (!h.method.getParameterTypes()[0].isInstance(event)) continue;
			if (h.info.ignoreCancelled() && event instanceof Cancellable && event.isCancelled()) continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + h.listener.getClass().getName());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
