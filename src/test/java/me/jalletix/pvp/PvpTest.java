/*
 * Tests the kit plug-in end to end by writing config lines into a temporary
 * plugins/UltimateKitPvP/config.yml, starting a Server that loads and enables it, and then feeding
 * player and console actions through Console while checking the text that comes out. The server
 * log and every printed line share one buffer. start() fills it from the beginning, and run()
 * empties it before each batch, so each run sees only its own actions. A test that needs a custom
 * config must call start before run; otherwise run starts the server with an empty config on first
 * use. Server.print strips colour codes, so the expected strings are plain text.
 */
package me.jalletix.pvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.Console;

/** Each job of the plug-in, driven through the stand-in server's console as players would. */
public class PvpTest {
	/**
	 * Each test gets a fresh root folder, so a config or plug-in data written by one test never
	 * reaches another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Stays null until start, which lets run tell whether the server is up yet.
	 */
	private Console console;

	/**
	 * Mirrors how Server.start places a plug-in's data folder: root/plugins/<name from
	 * plugin.yml>.
	 */
	private File configFile() {
		return new File(folder.getRoot(), "plugins/UltimateKitPvP/config.yml");
	}

	/** Starts the server with the plug-in, over a config.yml that holds these lines; returns the log. */
	private String start(String... config) throws Exception {
		// Files.write fails when the parent folder is missing, so the folders are made first.
		configFile().getParentFile().mkdirs();
		// Each argument becomes one line; with no arguments the file is empty and every key keeps
		// the plug-in's own default.
		Files.write(configFile().toPath(), Arrays.asList(config));
		// Auto-flush makes each println land in out at once. The Server constructor also registers
		// itself with Bukkit, so the plug-in's static Bukkit calls reach this server.
		Server server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		// Enabling happens here, which is when the plug-in logs "Enabled" and rewrites config.yml.
		server.start();
		console = new Console(server);
		return out.toString("UTF-8");
	}

	/** Does the console actions and returns what they printed. */
	private String run(String... lines) throws Exception {
		if (console == null) {
			start();
		}
		// Without the reset, the output of earlier runs and the enable log would leak into this
		// batch, and the exact assertEquals checks for signs and the console would fail.
		out.reset();
		for (String line : lines) {
			// Console echoes each action as "> " plus the action line, so an action that the
			// plug-in ignores still prints that one line.
			console.act(line);
		}
		return out.toString("UTF-8");
	}

	/**
	 * The failure message carries the whole output, so a miss shows what was printed instead.
	 */
	private static void assertHas(String output, String... parts) {
		for (String part : parts) {
			assertTrue("expected \"" + part + "\" in:\n" + output, output.contains(part));
		}
	}

	@Test
	public void enableWritesConfigKeepingValuesAndDisableLogs() throws Exception {
		// The custom death-message must survive enabling, while the default keys that are missing
		// get added.
		assertHas(start("death-message: ' fell to '"), "[INFO] [UltimateKitPvP] Enabled v1.0");
		String config = new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
		assertHas(config, "death-message: ' fell to '", "hulk-ready-message: Your hulk power is ready!",
				"disable-item-drops: false");
		// The default death text, seen in the death test as "was killed by", must not overwrite
		// the value set in the file.
		assertFalse(config.contains("was killed by"));
		assertHas(run("stop"), "[INFO] [UltimateKitPvP] Disabled v1.0");
	}

	@Test
	public void noArgumentSendsUsageTwice() throws Exception {
		String output = run("join Alice op", "cmd Alice /kitpvp");
		// A limit of -1 keeps trailing empty pieces, so the piece count minus one is the exact
		// number of matches; for example, "uAu" split on "u" gives ["", "A", ""], which is 3
		// pieces and so 2 matches.
		assertEquals(2, output.split("Alice: /kitpvp <kit>", -1).length - 1);
	}

	@Test
	public void everyKitGivesItsItems() throws Exception {
		// Each row is a kit name followed by fragments that must appear in the "show" output. A
		// leading number is the inventory slot, "xN" is the amount, braces hold enchantments,
		// quotes hold a display name, and a trailing "]" closes the armour list.
		String[][] kits = { { "villager", "0 IRON_SWORD x1", "3 ARROW x64", "IRON_HELMET x1]" },
				{ "warrior", "DIAMOND_SWORD x1 {DAMAGE_ALL=1}" }, { "archer", "BOW x1 {ARROW_DAMAGE=3}", "CHAINMAIL_HELMET" },
				{ "hulk", "BLAZE_POWDER x1", "LEATHER_HELMET x1 colour #55FF55" },
				{ "lumberjack", "DIAMOND_AXE x1 {DAMAGE_ALL=1}" }, { "tank", "DIAMOND_HELMET" },
				{ "recon", "IRON_SWORD x1 {DAMAGE_ALL=1}", "SPEED 1 for 9999999" }, { "ninja", "GOLDEN_CARROT x1" },
				{ "caveman", "BONE x1 {KNOCKBACK=3}" }, { "escaper", "BEACON x1" },
				{ "acrobat", "ARROW x16", "flight allowed true" },
				{ "pyro", "IRON_SWORD x1 {FIRE_ASPECT=1}", "FIREBALL x1", "FIRE_RESISTANCE 1" },
				{ "addicted", "SUGAR_CANE x1" }, { "spy", "LEATHER_CHESTPLATE" },
				{ "monkey", "GOLDEN_CARROT x1 'Banana'", "JUMP 2 for 99999999" } };
		for (String[] kit : kits) {
			// Each kit gets its own player, because a player who already holds a kit is refused
			// another one.
			String name = "P" + kit[0];
			// The player holds only this kit's permission node and is not op, so this also checks
			// that each kit needs only its own node.
			String output = run("join " + name + " ultimatekitpvp." + kit[0], "cmd " + name + " /kitpvp " + kit[0], "show " + name);
			assertHas(output, "selected!");
			assertHas(output, Arrays.copyOfRange(kit, 1, kit.length));
		}
	}

	@Test
	public void kitRefusedWithoutPermissionOrOnceChosen() throws Exception {
		assertHas(run("join Bob", "cmd Bob /kitpvp villager"), "Bob: You don't have permission to use this kit!");
		// Tank is chosen first, so the second choice is refused and the inventory still holds
		// tank's diamond helmet.
		assertHas(run("join Alice op", "cmd Alice /kitpvp tank", "cmd Alice /kitpvp villager", "show Alice"),
				"Alice: You have already chosen a kit!", "DIAMOND_HELMET");
	}

	@Test
	public void listNinjaListAndUnknownKit() throws Exception {
		assertHas(run("join Alice op", "cmd Alice /kitpvp list"), "All kits:", "Villager - Warrior", "Alice: /kitpvp <kit>");
		// The ninja list prints as a Java List of Player.toString values.
		assertHas(run("cmd Alice /kitpvp ninja", "cmd Alice /kitpvp ninjalist"), "Alice: [Player{name=Alice}]");
		assertHas(run("cmd Alice /kitpvp wizard"), "This kit doesn't exist!");
	}

	@Test
	public void menuShowsLockedAndUnlockedKitsOnlyWithPermission() throws Exception {
		// Alice has the menu node and warrior, but is not op, so only Warrior shows as Unlocked.
		String menu = run("join Alice ultimatekitpvp.open ultimatekitpvp.warrior", "cmd Alice /kitpvp open", "show Alice");
		assertHas(menu, "Alice opens [UltimateKitPvP]", "0 WORKBENCH x1 'Villager'", "arrows! | Locked]",
				"1 STONE_SWORD x1 'Warrior'", "some food! | Unlocked]", "11 GLASS x1 'Spy'", "Disabled due to bugs!]",
				"14 GOLDEN_CARROT x1 'Monkey'");
		// Monkey at slot 14 is the last icon, and nothing may be listed at slot 15.
		assertFalse(menu.contains("    15 "));
		// Without ultimatekitpvp.open, Bob gets the usage text and no menu opens.
		String refused = run("join Bob", "cmd Bob /kitpvp open");
		assertHas(refused, "Bob: /kitpvp <kit>");
		assertFalse(refused.contains("opens"));
	}

	@Test
	public void menuClickRunsKitAndOtherInventoriesAreIgnored() throws Exception {
		// A click on a menu icon selects the kit, closes the menu and cancels taking the icon.
		assertHas(run("join Alice op", "cmd Alice /kitpvp open", "click Alice 0"), "Kit Villager selected!",
				"Alice closes [UltimateKitPvP]", "Alice cannot take WORKBENCH");
		run("join Bob op", "cmd Bob /kitpvp villager", "cmd Bob /kitpvp open");
		// Raw slot 57 is 27 menu slots, plus 27 main-inventory slots, plus hotbar slot 3, which
		// holds the villager kit's 64 arrows. Clicking one's own items while the menu is open is
		// cancelled but does not close the menu.
		String own = run("click Bob " + (27 + 27 + 3));
		assertHas(own, "Bob cannot take ARROW x64");
		assertFalse(own.contains("closes"));
		// Alice's menu closed at her first click, so this click lands in her own inventory and is
		// not cancelled.
		assertHas(run("click Alice 1"), "Alice takes BOW x1");
	}

	@Test
	public void kitSignsNeedPermission() throws Exception {
		assertHas(run("join Alice ultimatekitpvp.sign ultimatekitpvp.villager", "sign Alice [KitPvP] villager"),
				"Kit Villager selected!");
		// The sign tag matches regardless of case, and "Menu" as the second line opens the menu.
		assertHas(run("sign Alice [kitpvp] Menu"), "Alice opens [UltimateKitPvP]");
		run("join Bob ultimatekitpvp.villager");
		// Bob lacks ultimatekitpvp.sign, so only the console's own echo of the action is printed.
		assertEquals("> sign Bob [KitPvP] villager" + System.lineSeparator(), run("sign Bob [KitPvP] villager"));
	}

	@Test
	public void resetFreesTheTargetOnlyAndNamesMissingOnes() throws Exception {
		run("join Alice op", "join Bob ultimatekitpvp.acrobat", "join Dave", "cmd Alice /kitpvp tank", "cmd Bob /kitpvp acrobat");
		// The reset applies only to Bob: his acrobat flight is taken away and Alice still counts
		// as having chosen.
		assertHas(run("cmd Alice /kitpvp reset Bob", "show Bob", "cmd Alice /kitpvp villager"),
				"Alice: Bob is now able to choose a kit again!", "Bob: You are now able to choose a kit again!",
				"flight allowed false", "Alice: You have already chosen a kit!");
		assertHas(run("cmd Bob /kitpvp acrobat"), "Kit Acrobat selected!");
		// Carol never joined, so no name or prefix matches and the reset reports her offline.
		assertHas(run("cmd Alice /kitpvp reset Carol"), "Carol is not online");
		assertHas(run("cmd Alice /kitpvp reset Dave"), "Dave Haven't chosen a kit yet!");
	}

	@Test
	public void hulkStrengthWithCooldown() throws Exception {
		assertHas(run("join Alice ultimatekitpvp.hulk", "cmd Alice /kitpvp hulk", "hold Alice blaze_powder", "right Alice",
				"show Alice"), "Hulk mode activated!", "INCREASE_DAMAGE 1 for 200");
		// At 20 ticks a second, 30 seconds is 600 ticks. After 599 ticks the power is not ready;
		// one more tick makes 600 and it is.
		assertHas(run("right Alice"), "Alice: You have to wait 30 seconds");
		assertFalse(run("wait 599").contains("ready"));
		assertHas(run("wait 1"), "Alice: Your hulk power is ready!");
	}

	@Test
	public void ninjaModeWithCooldown() throws Exception {
		assertHas(run("join Alice ultimatekitpvp.ninja", "cmd Alice /kitpvp ninja", "hold Alice golden_carrot", "right Alice",
				"show Alice"), "Ninja mode activated!", "INVISIBILITY 2 for 200", "SPEED 1 for 200", "INCREASE_DAMAGE 1 for 60");
		assertHas(run("right Alice"), "before using ninja mode again!");
		assertFalse(run("wait 599").contains("ready"));
		assertHas(run("wait 1"), "Alice: Your ninja mode is ready!");
	}

	@Test
	public void escaperDropsArmourUntilReadyAndKeepsTheBeacon() throws Exception {
		// Left-clicking the beacon empties all four armour slots, and the beacon itself cannot be
		// placed.
		assertHas(run("join Alice ultimatekitpvp.escaper", "cmd Alice /kitpvp escaper", "hold Alice beacon", "left Alice",
				"show Alice", "place Alice"), "Escape mode activated!", "armour: [null, null, null, null]",
				"INVISIBILITY 2", "SPEED 3", "Alice cannot place BEACON");
		assertHas(run("right Alice"), "You have to wait 40 seconds after each Escape!");
		// 40 seconds is 800 ticks, so the armour comes back only on the 800th tick.
		assertFalse(run("wait 799").contains("ready"));
		assertHas(run("wait 1", "show Alice"), "Your escape is ready!", "[IRON_BOOTS x1, IRON_LEGGINGS x1");
	}

	@Test
	public void pyroSetsNearPlayersInTheSameWorldOnFire() throws Exception {
		// Bob stands 5 blocks away (3-4-5), Carol 6 and Dave in another world. The expected fire
		// shows that only Bob, at 5, is in range.
		run("join Alice ultimatekitpvp.pyro", "join Bob", "join Carol", "join Dave", "move Bob world 3 64 4",
				"move Carol world 6 64 0", "move Dave nether 0 64 0", "cmd Alice /kitpvp pyro", "hold Alice fireball");
		String fire = run("left Alice", "show Alice", "show Bob", "show Carol", "show Dave");
		assertHas(fire, "Fire Charge activated!", "Alice: SURVIVAL, world 0.0,64.0,0.0 yaw 0.0 pitch 0.0, velocity 0.0,0.0,0.0, fire 0",
				"Bob: SURVIVAL, world 3.0,64.0,4.0 yaw 0.0 pitch 0.0, velocity 0.0,0.0,0.0, fire 80",
				"Carol: SURVIVAL, world 6.0,64.0,0.0 yaw 0.0 pitch 0.0, velocity 0.0,0.0,0.0, fire 0",
				"Dave: SURVIVAL, nether 0.0,64.0,0.0 yaw 0.0 pitch 0.0, velocity 0.0,0.0,0.0, fire 0");
		assertHas(run("right Alice"), "You have to wait 20 seconds");
		// 20 seconds is 400 ticks. After that, using the Fire Charge in creative is expected to
		// set Alice's own fire to 80 ticks.
		assertHas(run("wait 400", "mode Alice creative", "right Alice", "show Alice"), "Your Fire Charge is ready!",
				"Alice: CREATIVE, world 0.0,64.0,0.0 yaw 0.0 pitch 0.0, velocity 0.0,0.0,0.0, fire 80");
	}

	@Test
	public void addictedDoseSideEffectsAndNextDose() throws Exception {
		assertHas(run("join Alice ultimatekitpvp.addicted", "cmd Alice /kitpvp addicted", "hold Alice sugar_cane",
				"right Alice", "show Alice"), "BURP!", "SPEED 2 for 200", "JUMP 2 for 200");
		assertHas(run("right Alice"), "You're still high!");
		// After the 200-tick high wears off, the side effects follow. After 200 ticks more, a new
		// dose is allowed.
		assertHas(run("wait 200", "show Alice"), "I'm feeling a bit sick", "CONFUSION 1 for 200", "BLINDNESS 1 for 200");
		assertHas(run("wait 200", "right Alice"), "Feeling better now", "BURP!");
	}

	@Test
	public void acrobatDoubleJumpAndNoFallDamage() throws Exception {
		// Only x and y are checked: with yaw -90, Location.getDirection gives a z of cos(-π/2),
		// about 6.1e-17, not 0.0.
		assertHas(run("join Alice ultimatekitpvp.acrobat", "cmd Alice /kitpvp acrobat", "move Alice world 0 64 0 -90 0",
				"jump Alice", "jump Alice", "fall Alice"), "**WOOSH**", "Alice flight toggle cancelled, velocity 1.0,1.0,",
				"Alice may not fly", "Alice takes no fall damage");
		// The acrobat jump is ready again after 200 ticks, which is 10 seconds.
		assertHas(run("wait 200", "jump Alice"), "Your acrobat jump is ready!", "**WOOSH**");
		// Bob holds no kit, so in creative he flies normally and still takes fall damage.
		assertHas(run("join Bob", "mode Bob creative", "jump Bob", "fall Bob"), "Bob flying: true", "Bob takes fall damage");
	}

	@Test
	public void spyKitAndItsDisabledMenuIcon() throws Exception {
		assertHas(run("join Alice ultimatekitpvp.open ultimatekitpvp.spy", "cmd Alice /kitpvp open", "click Alice 11",
				"show Alice"), "Kit Spy selected!", "Alice: Spy is disabled due to bugs!", "IRON_SWORD x1");
		// The show line lists every online player that hides Alice, Alice herself included.
		assertHas(run("join Bob", "sneak Alice", "wait 60", "show Alice"), "Alice: Vanished", "hidden from: Alice Bob");
		assertHas(run("sneak Alice", "show Alice"), "Alice: Unvanished", "hidden from:" + System.lineSeparator());
	}

	@Test
	public void blockRulesWithAndWithoutBypass() throws Exception {
		start("disable-block-place: true", "disable-block-break: true");
		// Only Alice has the blockplace and blockbreak bypass nodes.
		run("join Alice ultimatekitpvp.villager ultimatekitpvp.blockplace ultimatekitpvp.blockbreak",
				"join Bob ultimatekitpvp.villager", "cmd Alice /kitpvp villager", "cmd Bob /kitpvp villager");
		assertHas(run("place Alice", "break Alice glass", "place Bob", "break Bob glass"), "Alice places IRON_SWORD",
				"Alice breaks GLASS", "Bob cannot place IRON_SWORD", "Bob cannot break GLASS");
	}

	@Test
	public void deathBroadcastsKillerAndClearsDropsAndKit() throws Exception {
		start("disable-item-drops: true");
		// The death message goes to every online player, and with disable-item-drops set the drop
		// list is empty.
		assertHas(run("join Alice op", "join Bob", "cmd Alice /kitpvp villager", "die Alice Bob", "cmd Alice /kitpvp tank"),
				"Alice: Alice was killed by Bob", "Bob: Alice was killed by Bob", "Alice dies, drops: []", "Kit Tank selected!");
	}

	@Test
	public void escaperDropsNothingWhileOthersDrop() throws Exception {
		// The config is the default, so drops stay on; the escaper still drops nothing. Neither
		// death has a killer, so nothing is broadcast.
		String output = run("join Alice op", "join Bob op", "cmd Alice /kitpvp escaper", "cmd Bob /kitpvp tank",
				"die Alice", "die Bob");
		assertHas(output, "Alice dies, drops: []", "Bob dies, drops: [IRON_SWORD x1");
		assertFalse(output.contains("killed by"));
	}

	@Test
	public void respawnClearsKit() throws Exception {
		// Respawning clears the kit: acrobat's flight is taken away and a new kit can be chosen.
		assertHas(run("join Alice op", "cmd Alice /kitpvp acrobat", "respawn Alice", "show Alice", "cmd Alice /kitpvp tank"),
				"flight allowed false", "Kit Tank selected!");
	}

	@Test
	public void consoleIsRefusedQuietly() throws Exception {
		// Only the console's echo is printed, so the plug-in answers the console with nothing.
		assertEquals("> console kitpvp villager" + System.lineSeparator(), run("console kitpvp villager"));
	}
}
