package net.minecraft.server.v1_8_R3;

/** Stand-in for net.minecraft.server v1_8_R3: a plain chat text. */
public class ChatComponentText implements IChatBaseComponent {
	private final String text;

	public ChatComponentText(String text) { this.text = text; }

	@Override
	public String getText() { return text; }
}
