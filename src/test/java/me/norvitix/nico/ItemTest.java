/*
 * Checks item and inventory commands through the scripted server: trash bin, ender chest, feed and
 * heal, hat, rename, giveall, fix, heads, clearing inventories, the armour view, birthday cakes,
 * the kit menu with cooldowns and ranks, and the ranks menu. Results are read from show lines,
 * which list slots, armour and health, and from opens lines, which give a window's title, size and
 * filled slots.
 */
package me.norvitix.nico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

public class ItemTest extends ServerHelper {
	private static final String PR = "§e§lSM §8» §7";

	@Test
	public void abfallOpensAnEmptyTrash() {
		join("AbUser", "Spieler");
		String out = play("chat AbUser /abfall");
		// The window title and its 36 slots; hasNot then checks that no slot 0 line follows, so
		// the bin starts empty.
		has(out, "[AbUser] opens \"§eMülltonne\" (36 slots)\n");
		hasNot(out, "\n  0: ");
	}

	@Test
	public void ecOpensTheEnderChest() {
		join("EcTitan", "Titan");
		// The ender chest keeps its untranslated title key.
		has(play("chat EcTitan /ec"), "[EcTitan] opens \"container.enderchest\" (27 slots)");
	}

	@Test
	public void feedAndHealRestore() {
		join("FhUltra", "Ultra");
		join("FhHitter", "Spieler");
		// One hit for 6 takes health from 20 to 14.0; after /feed and /heal the show line reports
		// health 20.0 and food 20.
		String out = play("hit FhHitter FhUltra 6", "show FhUltra", "chat FhUltra /feed", "chat FhUltra /heal", "show FhUltra");
		has(out, "[FhUltra] at world", "health 14.0", "[FhUltra] " + PR + "Du wurdest §egesättigt§7!", "[FhUltra] " + PR + "Du wurdest §egeheilt§7!", "health 20.0, food 20");
	}

	@Test
	public void hatPutsTheHandOnTheHead() {
		join("HatElite", "Elite");
		// /ci empties the hand first so the first /hat is refused; after getting three stone, /hat
		// moves the whole stack to the head and slot 0 is left empty.
		String out = play("chat HatElite /ci", "chat HatElite /hat", "give HatElite STONE 3", "chat HatElite /hat", "show HatElite");
		has(out, "[HatElite] " + PR + "§cDu hast kein Item in der Hand!", "Du trägst nun §eSTONE §7als Hut!", "[HatElite] helmet: STONE x3");
		hasNot(out, "[HatElite] slot 0");
	}

	@Test
	public void renameNamesTheItemInHand() {
		join("RnMagic", "Magic");
		// Runs without a name, with a coloured name, then with an empty hand after /ci; the
		// renamed diamond sword is the one held in slot 0 since joining.
		String out = play("chat RnMagic /rename", "chat RnMagic /rename &6Schwert des Kings", "show RnMagic", "chat RnMagic /ci", "chat RnMagic /rename Foo");
		has(out, "§cNutze: /rename <Name>", "Dein Item heißt nun §e§6Schwert des Kings§7!", "[RnMagic] slot 0: DIAMOND_SWORD x1 \"§6Schwert des Kings\"",
				"[RnMagic] " + PR + "§cDu hast kein Item in der Hand!");
	}

	@Test
	public void giveallCopiesTheHandToEveryoneElse() {
		join("GaDev", "Dev");
		join("GaUser", "Spieler");
		// The receiver's copy lands in slot 27, after the items filled at join, while the giver
		// keeps the 5 diamonds in slot 0 and gets no second stack.
		String out = play("chat GaDev /ci", "chat GaDev /giveall", "give GaDev DIAMOND 5", "chat GaDev /giveall", "show GaUser", "show GaDev");
		has(out, "[GaDev] " + PR + "§cDu hast kein Item in der Hand!", "[GaUser] " + PR + "§eGaDev §7hat allen §e5x DIAMOND §7gegeben!",
				"[GaUser] slot 27: DIAMOND x5", "[GaDev] slot 0: DIAMOND x5");
		hasNot(out, "[GaDev] slot 1:");
	}

	@Test
	public void fixRepairsDamagedItemsAndArmour() {
		join("FixUltra", "Ultra");
		// The helmet and sword are given with the extra values 50 and 100 and count as the 2 fixed
		// items; the stone is not counted.
		String out = play("chat FixUltra /ci", "chat FixUltra /fix", "give FixUltra DIAMOND_HELMET 1 50", "chat FixUltra /hat", "give FixUltra DIAMOND_SWORD 1 100",
				"give FixUltra STONE 1", "chat FixUltra /fix", "show FixUltra");
		has(out, "§cEs wurden keine Items gefixt!", "§aEs wurden §8[§e2 Items§8] §agefixt!", "[FixUltra] helmet: DIAMOND_HELMET x1", "[FixUltra] slot 0: DIAMOND_SWORD x1");
	}

	@Test
	public void kopfGivesThePlayersHead() {
		join("KopfUltra", "Ultra");
		String out = play("chat KopfUltra /kopf Notch", "show KopfUltra");
		// SKULL_ITEM:3 is the player-head variant, checked together with its owner.
		has(out, "Du hast den Kopf von §eNotch §7erhalten!", "SKULL_ITEM:3 x1  owner Notch");
	}

	@Test
	public void clearinvClearsInventoryAndArmourOfSelfOrOthers() {
		join("CiElite", "Elite");
		join("CiDev", "Dev");
		join("CiUser", "Spieler");
		// An Elite clears itself, including the helmet set by /hat, but may not clear another
		// player; a Dev clears CiUser, who is told so.
		String out = play("chat CiElite /hat", "chat CiElite /ci", "show CiElite", "chat CiElite /ci CiUser", "chat CiDev /clearinv CiUser", "show CiUser");
		has(out, "[CiElite] " + PR + "Dein §eInventar §7wurde geleert.", "[CiElite] " + PR + "§cDas hättest du wohl gerne!",
				"[CiDev] " + PR + "Du hast das §eInventar §7von §eCiUser §7geleert.", "[CiUser] " + PR + "Dein §eInventar §7wurde geleert.");
		hasNot(out, "[CiElite] slot", "[CiElite] helmet", "[CiUser] slot");
	}

	@Test
	public void bodyseeShowsTheArmourAndCancelsClicks() {
		join("BsTitan", "Titan");
		join("BsTarget", "Titan");
		// After clicks on slots 11 and 12 and a close, the target still wears the sword and no
		// takes line appears, so the view only shows.
		String out = play("chat BsTarget /hat", "chat BsTitan /bodysee BsTarget", "click BsTitan 11", "click BsTitan 12", "close BsTitan", "show BsTarget");
		has(out, "[BsTitan] opens \"§e§lBodySee\" (27 slots)", "  11: DIAMOND_SWORD x1 \"§6Neuling-Kit\"", "  12: BARRIER x1 \"§cLeer\"", "[BsTarget] helmet: DIAMOND_SWORD");
		hasNot(out, "[BsTitan] takes");
	}

	@Test
	public void bdayGivesEveryoneANamedCake() {
		join("BdDev", "Dev");
		join("BdUser", "Spieler");
		// The cake reaches other players too, and a name that never joined is refused.
		String out = play("chat BdDev /bday BdUser", "show BdUser", "chat BdDev /bday Niemand");
		has(out, "[BdUser] " + PR + "§e§lBdUser §7hat heute §eGeburstag§7, alle bekommen einen Kuchen! c:",
				"[BdUser] slot 27: CAKE x1 \"§7§lAlles Gute §e§lBdUser §c§l❤\"", "[BdDev] " + PR + "§cDieser Spieler war noch nie auf dem Server!");
	}

	@Test
	public void kitMenuTakesPreviewsAndGoesBack() {
		join("KitTitan", "Elite");
		// -999: a click outside the window
		String out = play("chat KitTitan /ci", "chat KitTitan /kit", "click KitTitan -999", "click KitTitan 19 right", "click KitTitan -999", "click KitTitan 27", "click KitTitan 19",
				"show KitTitan");
		// A right click on slot 19 opens the Titan kit preview, slot 27 there goes back to the
		// menu, and a left click on 19 gives the kit.
		has(out, "  19: GOLD_SWORD x1 \"§7Kit: §eTitan\"", "[KitTitan] opens \"§7Kit: §eTitan\" (36 slots)", "[KitTitan] " + PR + "Du hast das Kit §eTitan §7erhalten!",
				"[KitTitan] slot 0: DIAMOND_HELMET x1 \"§e§oTitan Kit\"");
		// The list of kits opens twice: from /kit and after going back from the preview.
		assertEquals(2, count(out, "[KitTitan] opens \"§7Verfügbare Kits\" (45 slots)"));
		// Clicks outside the window must not raise a listener error.
		hasNot(out, "[KitTitan] takes", "Could not pass event");
	}

	@Test
	public void kitsWaitTheirCooldownAndNeedTheirRank() {
		join("KcTitan", "Titan");
		join("KcUser", "Spieler");
		// Each player takes a kit and then asks for it again; the Spieler is also refused the kit
		// at slot 12 and takes the SkyBlock kit at 31.
		String out = play("chat KcTitan /kit", "click KcTitan 19", "chat KcTitan /kit", "click KcTitan 19", "chat KcUser /kit", "click KcUser 12",
				"chat KcUser /kit", "click KcUser 31", "chat KcUser /kit", "click KcUser 31");
		has(out, "[KcUser] " + PR + "§cDas hättest du wohl gerne!", "[KcUser] " + PR + "Du hast das Kit §eSkyBlock §7erhalten!");
		// The Titan kit waits four hours and the SkyBlock kit a day; either form may appear,
		// depending on whether a second has passed before the check.
		assertTrue(Pattern.compile("\\[KcTitan\\] .*Du musst noch §e(3 Stunden 59 Minuten|4 Stunden 0 Minuten 0 Sekunden)").matcher(out).find());
		assertTrue(Pattern.compile("\\[KcUser\\] .*Du musst noch §e(23 Stunden 59 Minuten|24 Stunden 0 Minuten 0 Sekunden)").matcher(out).find());
	}

	@Test
	public void spendenShowsTheRanks() {
		join("SpnUser", "Spieler");
		String out = play("chat SpnUser /spenden", "click SpnUser 13");
		// The ranks window lists slot 13 right after its title, and clicking it takes nothing.
		has(out, "[SpnUser] opens \"§e§lRänge\" (27 slots)\n  13: WOOL:6 x1 \"§d§lTitan-Rang\"");
		hasNot(out, "[SpnUser] takes");
	}
}
