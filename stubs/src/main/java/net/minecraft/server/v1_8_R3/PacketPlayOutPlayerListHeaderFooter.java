package net.minecraft.server.v1_8_R3;

/** Stand-in for net.minecraft.server v1_8_R3: the tab list's header and footer; as in 1.8, the footer (b) has no setter. */
public class PacketPlayOutPlayerListHeaderFooter implements Packet {
	private IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) { a = header; }

	/**
	 * This toString is the stub's own. A missing header or footer prints as nothing.
	 */
	@Override
	public String toString() {
		return "PlayerListHeaderFooter header=" + (a == null ? "" : a.getText()) + " footer=" + (b == null ? "" : b.getText());
	}
}
