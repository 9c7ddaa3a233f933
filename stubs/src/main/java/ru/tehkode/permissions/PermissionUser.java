package ru.tehkode.permissions;

import java.util.Set;

/** Stand-in for PermissionsEx's PermissionUser. */
public class PermissionUser {
	private final Set<String> groups;
	private final Set<String> permissions;

	PermissionUser(Set<String> groups, Set<String> permissions) { this.groups = groups; this.permissions = permissions; }

	public boolean inGroup(String group) { return groups.contains(group.toLowerCase()); }
	/**
	 * Only a bare * matches everything; PermissionsEx patterns aren't supported.
	 */
	public boolean has(String permission) { return permissions.contains(permission) || permissions.contains("*"); }
}
