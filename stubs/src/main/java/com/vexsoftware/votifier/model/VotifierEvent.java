package com.vexsoftware.votifier.model;

import org.bukkit.event.Event;

/** Stand-in for Votifier's VotifierEvent, fired when a vote arrives. */
public class VotifierEvent extends Event {
	private final Vote vote;

	public VotifierEvent(Vote vote) { this.vote = vote; }

	public Vote getVote() { return vote; }
}
