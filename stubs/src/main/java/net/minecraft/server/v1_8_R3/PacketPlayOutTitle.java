package net.minecraft.server.v1_8_R3;

/** Stand-in for net.minecraft.server v1_8_R3: a title, subtitle or their times. */
public class PacketPlayOutTitle implements Packet {
	public enum EnumTitleAction { TITLE, SUBTITLE, TIMES, CLEAR, RESET }

	private final EnumTitleAction action;
	private final IChatBaseComponent text;
	private final int fadeIn, stay, fadeOut;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) { this(action, text, -1, -1, -1); }
	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) { this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut); }
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.action = action; this.text = text; this.fadeIn = fadeIn; this.stay = stay; this.fadeOut = fadeOut;
	}

	/**
	 * NMS packets print no such text; PlayerConnection.last matches on this string.
	 */
	@Override
	public String toString() {
		return "Title " + action + (text == null ? "" : " " + text.getText()) + (action == EnumTitleAction.TIMES ? " " + fadeIn + "/" + stay + "/" + fadeOut : "");
	}
}
