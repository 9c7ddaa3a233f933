package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's scheduler: sync tasks run on the server thread at each tick (20 a second), async ones on a pool. */
public class BukkitScheduler {
	private static class Task {
		final int id;
		final Object plugin;
		final Runnable run;
		final long period;
		final boolean repeating, async;
		long next;
		boolean cancelled;

		Task(int id, Object plugin, Runnable run, long next, long period, boolean async) {
			this.id = id; this.plugin = plugin; this.run = run; this.next = next; this.period = Math.max(1, period); this.repeating = period >= 0; this.async = async;
		}
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "Scheduler async");
		t.setDaemon(true);
		return t;
	});
	private int lastId;
	private long tick;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable run, long delay) { return add(plugin, run, delay, -1, false); }
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) { return add(plugin, run, delay, period, false); }
	public int runTaskTimerAsynchronously(JavaPlugin plugin, Runnable run, long delay, long period) { return add(plugin, run, delay, period, true); }

	private synchronized int add(Object plugin, Runnable run, long delay, long period, boolean async) {
		Task t = new Task(++lastId, plugin, run, tick + Math.max(1, delay), period, async);
		tasks.put(t.id, t);
		return t.id;
	}

	public synchronized void cancelTask(int id) {
		Task t = tasks.remove(id);
		if (t != null) t.cancelled = true;
	}

	public synchronized void cancelTasks(Object plugin) {
		for (Task t : new ArrayList<>(tasks.values())) if (t.plugin == plugin) cancelTask(t.id);
	}

	public synchronized boolean isQueued(int id) { return tasks.containsKey(id); }
	public synchronized long getCurrentTick() { return tick; }

	/** One server tick: runs the tasks that are due, a delayed one once. */
	public void tick() {
		List<Task> due = new ArrayList<>();
		synchronized (this) {
			tick++;
			for (Task t : tasks.values()) if (t.next <= tick) due.add(t);
			for (Task t : due) {
				if (t.repeating) t.next = tick + t.period;
				else tasks.remove(t.id);
			}
		}
		for (Task t : due) {
			if (t.cancelled) continue;
			if (t.async) pool.execute(t.run);
			else {
				try {
					t.run.run();
				} catch (RuntimeException e) {
					// Printed to standard error, where Bukkit logs a warning through the owning
					// plugin's logger and names the plugin.
					System.err.println("Task #" + t.id + " generated an exception");
					e.printStackTrace();
				}
			}
		}
	}
}
