package me.norvitix.nico.cmd;

// /tpadeny <Spieler>: takes the request out like /tpaccept, without the teleport
public class CMD_TPADENY extends CMD_TPACCEPT
{
	public CMD_TPADENY()
	{
		super("abgelehnt");
	}
}
