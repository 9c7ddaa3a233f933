package net.minecraft.server.v1_8_R3;

/** Stand-in for net.minecraft.server v1_8_R3: a chat text. */
public interface IChatBaseComponent {
	/**
	 * Only getText here; the real interface also holds style and siblings.
	 */
	String getText();
}
