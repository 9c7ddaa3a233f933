package ru.tehkode.permissions.bukkit;

import ru.tehkode.permissions.PermissionManager;

/** Stand-in for the PermissionsEx plugin: the permission manager the server sets up at start. */
public class PermissionsEx {
	private static PermissionManager manager;

	public static void setPermissionManager(PermissionManager m) { manager = m; }
	public static PermissionManager getPermissionManager() { return manager; }
}
