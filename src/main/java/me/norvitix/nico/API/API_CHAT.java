package me.norvitix.nico.API;

public class API_CHAT {

	// the result goes into a plain chat line, which carries neither hover nor click: the text with the command to type
	public static String getAusführText(String text, String hover, String command) {
		return text + " §8(" + command + ")";
	}
}
