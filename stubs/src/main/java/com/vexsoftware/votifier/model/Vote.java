/*
 * Holds only the voter's name, unlike Votifier's Vote, which also has service, address and
 * timestamp.
 */
package com.vexsoftware.votifier.model;

/** Stand-in for Votifier's Vote. */
public class Vote {
	private final String username;

	public Vote(String username) { this.username = username; }

	public String getUsername() { return username; }
}
