/*
 * Runs a kit-based PvP game on a Bukkit server from one plugin class that serves as both command
 * handler and event listener. Players pick one kit per life through /kitpvp, a chest menu or a
 * clickable sign; the menu and signs only turn clicks into that same command, so permission and
 * one-kit checks live in onCommand alone. Per-player state sits in parallel lists of Player:
 * kitchosen blocks a second kit, lists such as hulk or pyro enable a kit's ability item, and each
 * matching delay list holds a player while that ability cools down. An ability use adds the player
 * to a delay list and schedules a main-thread task that removes them when the cooldown ends, while
 * death, respawn and the reset command clear lists so the next life can choose again.
 */
package me.jalletix.pvp;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentWrapper;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

public class pvp extends JavaPlugin implements Listener {

	public static pvp plugin;

	// Prefix
	private static final String Prefix = ChatColor.GOLD + "==== "
			+ ChatColor.AQUA + "Ultimate KitPvP" + ChatColor.GOLD + " ===="
			+ ChatColor.WHITE;

	/**
	 * Fetched once when the plugin object is built; LogMessage writes every log line through it at
	 * the level the caller passes.
	 */
	private final Logger log = getLogger();

	// Log
	public void LogMessage(Level lvl, String mess) {
		this.log.log(lvl, mess);
	}

	// Variables
	ArrayList<Player> onlineplayer = new ArrayList<Player>();
	/**
	 * Players on the Hulk kit; only they can turn blaze powder into the strength ability in
	 * onPlayerInteract.
	 */
	ArrayList<Player> hulk = new ArrayList<Player>();
	/**
	 * Hulk players whose 30 second cooldown is running; the scheduled task in onPlayerInteract
	 * takes them out again.
	 */
	ArrayList<Player> hulkdelay = new ArrayList<Player>();
	/**
	 * Players who already picked a kit this life; every kit branch in onCommand refuses them.
	 * Entries leave on death, on respawn and through /kitpvp reset.
	 */
	ArrayList<Player> kitchosen = new ArrayList<Player>();
	/**
	 * Players on the Ninja kit; their golden carrot right-click grants invisibility, speed and a
	 * short strength burst.
	 */
	ArrayList<Player> ninja = new ArrayList<Player>();
	/**
	 * Ninja players inside their 30 second cooldown.
	 */
	ArrayList<Player> ninjadelay = new ArrayList<Player>();
	/**
	 * Players on the Escaper kit; their beacon triggers escape mode, and onBlockPlace stops them
	 * from placing it.
	 */
	ArrayList<Player> escaper = new ArrayList<Player>();
	/**
	 * Escaper players inside the 40 second cooldown; during that time their armour has been taken
	 * off and not yet returned.
	 */
	ArrayList<Player> escaperdelay = new ArrayList<Player>();
	/**
	 * Acrobat players; they keep allowFlight on so a double jump raises PlayerToggleFlightEvent,
	 * and onEntityDamage cancels their fall damage.
	 */
	ArrayList<Player> acrobat = new ArrayList<Player>();
	/**
	 * Acrobats waiting out the 10 second pause between jumps; while listed, their allowFlight is
	 * off.
	 */
	ArrayList<Player> acrobatdelay = new ArrayList<Player>();
	/**
	 * Players on the Pyro kit, allowed to use the fire charge burst.
	 */
	ArrayList<Player> pyro = new ArrayList<Player>();
	/**
	 * Pyro players inside the 20 second fire charge cooldown.
	 */
	ArrayList<Player> pyrodelay = new ArrayList<Player>();
	/**
	 * Each online viewer is added here every time a spy vanishes, so one vanish adds as many
	 * entries as there are online players.
	 */
	ArrayList<Player> hiddenfrom = new ArrayList<Player>();
	/**
	 * Spies currently hidden; releasing sneak reveals a player only if they appear here. A vanish
	 * adds the spy once per online viewer.
	 */
	ArrayList<Player> hiddenplayers = new ArrayList<Player>();
	/**
	 * Players on the Spy kit; membership arms the sneak-to-vanish timer in onPlayerToggleSneak.
	 */
	ArrayList<Player> spy = new ArrayList<Player>();
	/**
	 * Addicted players who used their sugar cane within the last 20 seconds.
	 */
	ArrayList<Player> addicteddelay = new ArrayList<Player>();
	/**
	 * Players on the Addicted kit, allowed to use sugar cane for the speed and jump boost.
	 */
	ArrayList<Player> addicted = new ArrayList<Player>();

	public static String getPrefix() {
		return Prefix;
	}

	// GUI
	public void openGUI(Player player) {
		// The two status lines come from config and are shared by every kit icon except Spy, which
		// always shows its own line.
		String Locked = ChatColor.RED + getConfig().getString("kit-locked-message");
		String Unlocked = ChatColor.GREEN + getConfig().getString("kit-unlocked-message");
		// A 27 slot chest titled [UltimateKitPvP]; onInventoryClick recognises the menu only by
		// this title, ignoring case, so the two strings must stay equal.
		Inventory inv = Bukkit.createInventory(null, 27, "[UltimateKitPvP]");
		// Each icon's material doubles as its key: onInventoryClick maps the clicked material back
		// to a kit command, so every icon needs a material that no other icon uses.
		ItemStack villager = new ItemStack(Material.WORKBENCH);
		ItemMeta villagerMeta = villager.getItemMeta();
		ItemStack warrior = new ItemStack(Material.STONE_SWORD);
		ItemMeta warriorMeta = warrior.getItemMeta();
		villagerMeta.setDisplayName(ChatColor.GREEN + "Villager");
		List<String> villagerlore = new ArrayList<String>();
		villagerlore.add(ChatColor.DARK_PURPLE + "The villager has some basic tools,");
		villagerlore.add(ChatColor.DARK_PURPLE + "you spawn with a sword, a bow,");
		villagerlore.add(ChatColor.DARK_PURPLE + "armor, food and some arrows!");
		// Permission here only picks the status line shown; the check that decides happens again
		// in onCommand once the icon is clicked.
		if(player.hasPermission("ultimatekitpvp.villager")){
			villagerlore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.villager")){
			villagerlore.add(ChatColor.RED + Locked);
		}
		villagerMeta.setLore(villagerlore);
		villager.setItemMeta(villagerMeta);
		warriorMeta.setDisplayName(ChatColor.GREEN + "Warrior");
		List<String> warriorlore = new ArrayList<String>();
		warriorlore.add(ChatColor.DARK_PURPLE + "The warrior spawns with a good sword!");
		warriorlore.add(ChatColor.DARK_PURPLE + "You also get pretty good armor, and some food!");
		if(player.hasPermission("ultimatekitpvp.warrior")){
			warriorlore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.warrior")){
			warriorlore.add(ChatColor.RED + Locked);
		}
		warriorMeta.setLore(warriorlore);
		warrior.setItemMeta(warriorMeta);				
		ItemStack archer = new ItemStack(Material.BOW);
		ItemMeta archerMeta = archer.getItemMeta();
		archerMeta.setDisplayName(ChatColor.GREEN + "Archer");
		List<String> archerlore = new ArrayList<String>();
		archerlore.add(ChatColor.DARK_PURPLE + "The archer spawns with a power 3 bow,");
		archerlore.add(ChatColor.DARK_PURPLE + "a weak sword, food and arrows!");
		if(player.hasPermission("ultimatekitpvp.archer")){
			archerlore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.archer")){
			archerlore.add(ChatColor.RED + Locked);
		}
		archerMeta.setLore(archerlore);
		archer.setItemMeta(archerMeta);	
		ItemStack hulk = new ItemStack(Material.BLAZE_POWDER);
		ItemMeta hulkMeta = hulk.getItemMeta();
		hulkMeta.setDisplayName(ChatColor.GREEN + "Hulk");
		List<String> hulklore = new ArrayList<String>();
		hulklore.add(ChatColor.DARK_PURPLE + "The hulk doesn't look that strong");
		hulklore.add(ChatColor.DARK_PURPLE + "but when you activate your hulk power");
		hulklore.add(ChatColor.DARK_PURPLE + "you're the strongest!");
		if(player.hasPermission("ultimatekitpvp.hulk")){
			hulklore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.hulk")){
			hulklore.add(ChatColor.RED + Locked);
		}
		hulkMeta.setLore(hulklore);
		hulk.setItemMeta(hulkMeta);
		ItemStack lumberjack = new ItemStack(Material.DIAMOND_AXE);
		ItemMeta lumberjackMeta = lumberjack.getItemMeta();
		lumberjackMeta.setDisplayName(ChatColor.GREEN + "Lumberjack");
		List<String> lumberjacklore = new ArrayList<String>();
		lumberjacklore.add(ChatColor.DARK_PURPLE + "The lumberjack doesn't need");
		lumberjacklore.add(ChatColor.DARK_PURPLE + "a sword, he uses an axe!");
		lumberjacklore.add(ChatColor.DARK_PURPLE + "(And some more stuff).");
		if(player.hasPermission("ultimatekitpvp.lumberjack")){
			lumberjacklore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.lumberjack")){
			lumberjacklore.add(ChatColor.RED + Locked);
		}
		lumberjackMeta.setLore(lumberjacklore);
		lumberjack.setItemMeta(lumberjackMeta);
		ItemStack tank = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta tankMeta = tank.getItemMeta();
		tankMeta.setDisplayName(ChatColor.GREEN + "Tank");
		List<String> tanklore = new ArrayList<String>();
		tanklore.add(ChatColor.DARK_PURPLE + "The tank got very powerfull armor,");
		tanklore.add(ChatColor.DARK_PURPLE + "but a weak sword!");
		if(player.hasPermission("ultimatekitpvp.tank")){
			tanklore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.tank")){
			tanklore.add(ChatColor.RED + Locked);
		}
		tankMeta.setLore(tanklore);
		tank.setItemMeta(tankMeta);
		ItemStack recon = new ItemStack(Material.GOLD_BOOTS);
		ItemMeta reconMeta = recon.getItemMeta();
		reconMeta.setDisplayName(ChatColor.GREEN + "Recon");
		List<String> reconlore = new ArrayList<String>();
		reconlore.add(ChatColor.DARK_PURPLE + "The recon got some default");
		reconlore.add(ChatColor.DARK_PURPLE + "stuff, but is faster");
		reconlore.add(ChatColor.DARK_PURPLE + "than other players!");
		if(player.hasPermission("ultimatekitpvp.recon")){
			reconlore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.recon")){
			reconlore.add(ChatColor.RED + Locked);
		}
		reconMeta.setLore(reconlore);
		recon.setItemMeta(reconMeta);
		ItemStack ninja = new ItemStack(Material.ARROW);
		ItemMeta ninjaMeta = ninja.getItemMeta();
		ninjaMeta.setDisplayName(ChatColor.GREEN + "Ninja");
		List<String> ninjalore = new ArrayList<String>();
		ninjalore.add(ChatColor.DARK_PURPLE + "When you activate ninja mode");
		ninjalore.add(ChatColor.DARK_PURPLE + "you can sneak to enemies");
		ninjalore.add(ChatColor.DARK_PURPLE + "and attack them from behind!");
		if(player.hasPermission("ultimatekitpvp.ninja")){
			ninjalore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.ninja")){
			ninjalore.add(ChatColor.RED + Locked);
		}
		ninjaMeta.setLore(ninjalore);
		ninja.setItemMeta(ninjaMeta);
		ItemStack caveman = new ItemStack(Material.BONE);
		ItemMeta cavemanMeta = caveman.getItemMeta();
		cavemanMeta.setDisplayName(ChatColor.GREEN + "Caveman");
		List<String> cavemanlore = new ArrayList<String>();
		cavemanlore.add(ChatColor.DARK_PURPLE + "You are the caveman!");
		cavemanlore.add(ChatColor.DARK_PURPLE + "Use your bone to knock your");
		cavemanlore.add(ChatColor.DARK_PURPLE + "enemies away from your cave!");
		if(player.hasPermission("ultimatekitpvp.caveman")){
			cavemanlore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.caveman")){
			cavemanlore.add(ChatColor.RED + Locked);
		}
		cavemanMeta.setLore(cavemanlore);
		caveman.setItemMeta(cavemanMeta);
		ItemStack escaper = new ItemStack(Material.BEACON);
		ItemMeta escaperMeta = escaper.getItemMeta();
		escaperMeta.setDisplayName(ChatColor.GREEN + "Escaper");
		List<String> escaperlore = new ArrayList<String>();
		escaperlore.add(ChatColor.DARK_PURPLE + "Got low health?");
		escaperlore.add(ChatColor.DARK_PURPLE + "Use your escape mode and");
		escaperlore.add(ChatColor.DARK_PURPLE + "run away from the battle!");
		if(player.hasPermission("ultimatekitpvp.escaper")){
			escaperlore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.escaper")){
			escaperlore.add(ChatColor.RED + Locked);
		}
		escaperMeta.setLore(escaperlore);
		escaper.setItemMeta(escaperMeta);
		ItemStack acrobat = new ItemStack(Material.FEATHER);
		ItemMeta acrobatMeta = acrobat.getItemMeta();
		acrobatMeta.setDisplayName(ChatColor.GREEN + "Acrobat");
		List<String> acrobatlore = new ArrayList<String>();
		acrobatlore.add(ChatColor.DARK_PURPLE + "Use your double jump");
		acrobatlore.add(ChatColor.DARK_PURPLE + "and bow to shoot enemies");
		acrobatlore.add(ChatColor.DARK_PURPLE + "from behind!");
		if(player.hasPermission("ultimatekitpvp.acrobat")){
			acrobatlore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.acrobat")){
			acrobatlore.add(ChatColor.RED + Locked);
		}
		acrobatMeta.setLore(acrobatlore);
		acrobat.setItemMeta(acrobatMeta);		
		ItemStack spy = new ItemStack(Material.GLASS);
		ItemMeta spyMeta = spy.getItemMeta();
		spyMeta.setDisplayName(ChatColor.GREEN + "Spy");
		List<String> spylore = new ArrayList<String>();		
		spylore.add(ChatColor.DARK_PURPLE + "Shift for 3 seconds");
		spylore.add(ChatColor.DARK_PURPLE + "and dissapear! attack");
		spylore.add(ChatColor.DARK_PURPLE + "your enemies from behind!");
		// Spy gets the same red line whether or not the player holds the permission.
		if (player.hasPermission("ultimatekitpvp.spy")) {
			spylore.add(ChatColor.RED + "Disabled due to bugs!");
		}
		if (!player.hasPermission("ultimatekitpvp.spy")) {
			spylore.add(ChatColor.RED + "Disabled due to bugs!");
		}
		spyMeta.setLore(spylore);
		spy.setItemMeta(spyMeta);		
		ItemStack pyro = new ItemStack(Material.FIREBALL);
		ItemMeta pyroMeta = pyro.getItemMeta();
		pyroMeta.setDisplayName(ChatColor.GREEN + "Pyro");
		List<String> pyrolore = new ArrayList<String>();
		pyrolore.add(ChatColor.DARK_PURPLE + "Set your enemies on fire!");
		pyrolore.add(ChatColor.DARK_PURPLE + "You are the fire king!");
		if(player.hasPermission("ultimatekitpvp.pyro")){
			pyrolore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.pyro")){
			pyrolore.add(ChatColor.RED + Locked);
		}
		pyroMeta.setLore(pyrolore);
		pyro.setItemMeta(pyroMeta);		
		ItemStack addicted = new ItemStack(Material.SUGAR_CANE);
		ItemMeta addictedMeta = addicted.getItemMeta();
		addictedMeta.setDisplayName(ChatColor.GREEN + "Addicted");
		List<String> addictedlore = new ArrayList<String>();
		addictedlore.add(ChatColor.DARK_PURPLE + "Use your drugs!");
		addictedlore.add(ChatColor.DARK_PURPLE + "And get insane!");
		if(player.hasPermission("ultimatekitpvp.addicted")){
			addictedlore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.addicted")){
			addictedlore.add(ChatColor.RED + Locked);
		}
		addictedMeta.setLore(addictedlore);
		addicted.setItemMeta(addictedMeta);	
		ItemStack monkey = new ItemStack(Material.GOLDEN_CARROT);
		ItemMeta monkeyMeta = monkey.getItemMeta();
		monkeyMeta.setDisplayName(ChatColor.GREEN + "Monkey");
		List<String> monkeylore = new ArrayList<String>();
		monkeylore.add(ChatColor.DARK_PURPLE + "You are the monkey!");
		monkeylore.add(ChatColor.DARK_PURPLE + "You can jump a lot :D");
		if(player.hasPermission("ultimatekitpvp.monkey")){
			monkeylore.add(ChatColor.GREEN + Unlocked);
		}
		if(!player.hasPermission("ultimatekitpvp.monkey")){
			monkeylore.add(ChatColor.RED + Locked);
		}
		monkeyMeta.setLore(monkeylore);
		monkey.setItemMeta(monkeyMeta);
		// Slots 0 to 14 take the fifteen icons in menu order; slots 15 to 26 stay empty, and
		// clicks there match no icon material in onInventoryClick.
		inv.setItem(0, villager);
		inv.setItem(1, warrior);
		inv.setItem(2, archer);
		inv.setItem(3, hulk);
		inv.setItem(4, lumberjack);
		inv.setItem(5, tank);
		inv.setItem(6, recon);
		inv.setItem(7, ninja);
		inv.setItem(8, caveman);
		inv.setItem(9, escaper);
		inv.setItem(10, acrobat);
		inv.setItem(11, spy);
		inv.setItem(12, pyro);
		inv.setItem(13, addicted);
		inv.setItem(14, monkey);		
		player.openInventory(inv);
	}

	// On Disable
	@Override
	public void onDisable() {
		// The version string comes from the plugin description, the data read from plugin.yml.
		LogMessage(Level.INFO,
				"Disabled v" + getDescription().getVersion());
	}

	// On Enable
	@Override
	public void onEnable() {
		LogMessage(Level.INFO,
				"Enabled v" + getDescription().getVersion());
				// Registering this class as its own listener is what activates every @EventHandler
				// method below; without it only commands would work.
				Bukkit.getPluginManager().registerEvents(this, this);
		// copyDefaults fills any keys missing from the data folder config with the defaults
		// bundled in the jar, and saveConfig writes the merged result to disk; the message and
		// switch keys read elsewhere rely on those defaults existing.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	// Disable block place
	@EventHandler
	public void onBlockPlace (BlockPlaceEvent event) {
		Player p = event.getPlayer();
		// Comparing against the literal keeps a missing key safe: getString then gives null and
		// the rule stays off. Only the exact text true switches it on.
		if ("true".equals(getConfig().getString("disable-block-place"))) {
			// Holders of the bypass permission return at once, which also skips the beacon rule
			// below for them.
			if (p.hasPermission("ultimatekitpvp.blockplace")) {
				return;
			}
			if (!p.hasPermission("ultimatekitpvp.blockplace")) {
				event.setCancelled(true);
			}
		}
		// The beacon is the Escaper's ability item, so placing it would consume it; cancelling
		// keeps it in the inventory. This runs whenever block placing is allowed, or for players
		// without the bypass permission.
		if (event.getBlockPlaced().getType() == Material.BEACON && escaper.contains(p)) {
			event.setCancelled(true);
		}
		}

	// Disable block break
	@EventHandler
	public void onBlockBreak (BlockBreakEvent event) {
		Player p = event.getPlayer();
		// Same opt-in rule as block placing, under its own config key and bypass permission.
		if ("true".equals(getConfig().getString("disable-block-break"))) {
			if (p.hasPermission("ultimatekitpvp.blockbreak")) {
				return;
			}
			if (!p.hasPermission("ultimatekitpvp.blockbreak")) {
				event.setCancelled(true);
			}
		}
			}
	
	// Clear lists
	@EventHandler
	public void onPlayerRespawn (PlayerRespawnEvent event) {
		// Respawn drops every kit and cooldown mark so the new life starts without a kit and may
		// choose again. Each ability cooldown task checks kit membership before acting, so tasks
		// still pending from the old life find the player removed and do nothing.
		Player p = event.getPlayer();
		// allowFlight was granted by the acrobat kit, so it is withdrawn along with the list
		// entry; otherwise the player could still fly after choosing another kit.
		if (acrobat.contains(p)) {
			acrobat.remove(p);
			p.setAllowFlight(false);
		}
		if (acrobatdelay.contains(p)) {
			acrobatdelay.remove(p);
		}
		if (hulk.contains(p)) {
			hulk.remove(p);
		}
		if (kitchosen.contains(p)) {
			kitchosen.remove(p);
		}
		if (hulkdelay.contains(p)) {
			hulkdelay.remove(p);
		}
		if(ninja.contains(p)) {
			ninja.remove(p);
		}
		if (ninjadelay.contains(p)) {
			ninjadelay.remove(p);
		}
		// escaperdelay is only cleared when the player is still listed as escaper.
		if (escaper.contains(p)) {
			escaper.remove(p);
			if(escaperdelay.contains(p)){
				escaperdelay.remove(p);
			}
		}
			if (spy.contains(p)) {
				spy.remove(p);
			}
			if (pyro.contains(p)) {
				pyro.remove(p);
			}
			if (addicteddelay.contains(p)) {
				addicteddelay.remove(p);
			}
			if (addicted.contains(p)) {
				addicted.remove(p);
			}
	}

	// Acrobat Flight
	@EventHandler
	public void onFlightAttempt (PlayerToggleFlightEvent event) {
		Player p = event.getPlayer();
		// Creative players are skipped entirely, so their normal flying is untouched.
		if (p.getGameMode() != GameMode.CREATIVE) {
			if (acrobat.contains(p)) {
				// The two checks below cannot both run, because the first branch does not change
				// acrobatdelay.
				if (acrobatdelay.contains(p)) {
					p.sendMessage(Prefix);
					p.sendMessage(ChatColor.RED + "You have to wait 10 seconds before jumping again!");
					// Cancelling stops the toggle from putting the player into flight mode; the
					// acrobat only gets the launch, never hovering.
					event.setCancelled(true);
				}
				if(!acrobatdelay.contains(p)) {
					p.sendMessage(ChatColor.GREEN + "**WOOSH**");
					p.playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 10, -10);
					event.setCancelled(true);
					// getDirection is a unit vector; multiply(1) keeps it and setY(1) replaces the
					// vertical part. Looking level due north gives (0, 1, -1): one block per tick
					// forward and one upward, and looking up or down only shrinks the forward
					// part.
					Vector v = p.getLocation().getDirection().multiply(1).setY(1);
					p.setVelocity(v);
					acrobatdelay.add(p);
					// With flight switched off, another double tap raises no event until the task
					// below switches it back on.
					p.setAllowFlight(false);
					BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
					// 10 * 20L ticks is 200 ticks, 10 seconds at 20 ticks per second. The task
					// runs on the main thread and only acts if the player is still an acrobat, so
					// a death or reset in between leaves flight off.
					scheduler.scheduleSyncDelayedTask(this, new Runnable() {
						public void run() {
							if (acrobat.contains(p)) {
								acrobatdelay.remove(event.getPlayer());
								p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 1);
								p.sendMessage(ChatColor.GREEN + "Your acrobat jump is ready!");
								p.setAllowFlight(true);
							}
						}
					}, 10 * 20L);
					}
		}
			if (!acrobat.contains(p)) {
				return;
			}
			}
		}

	// On Player Sneak
	@EventHandler
	public void onPlayerToggleSneak (PlayerToggleSneakEvent event){
		Player p = event.getPlayer();
		// Only a spy pressing sneak starts the timer; releasing sneak is handled after this block.
		if(event.isSneaking()){
			if (!spy.contains(p)) {
				return;
			}
			if (spy.contains(p)) {
				BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
				// After 3L * 20L = 60 ticks (3 seconds) the task tests isSneaking again, so a spy
				// who let go in between stays visible. The loop visits every online player, hides
				// the spy from each and records the spy once per viewer.
				scheduler.scheduleSyncDelayedTask(this, new Runnable(){
					public void run() {
						if(p.isSneaking()){
							// Vanish here
							for(Player player : Bukkit.getServer().getOnlinePlayers()){
								player.hidePlayer(p);
								hiddenfrom.add(player);
								hiddenplayers.add(p);
								p.sendMessage(ChatColor.RED + "Vanished");
							}return;
						}
					
					}}, 3L * 20L);
			}
		}
			// Any sneak release reveals a player listed in hiddenplayers, whether or not they are
			// still a spy. Each pass of the loop removes one occurrence from the list, because
			// ArrayList.remove drops only the first match.
			if (!event.isSneaking() && hiddenplayers.contains(p)) {
				// Unvanish
				for(Player player : Bukkit.getServer().getOnlinePlayers()){
					player.showPlayer(p);
					hiddenplayers.remove(p);
					p.sendMessage(ChatColor.RED + "Unvanished");
				}
				return;
			}
	}

	// Kit menu clicks
	@EventHandler
	public void onInventoryClick (InventoryClickEvent event) {
		Player p = (Player) event.getWhoClicked();

		// Clicks in any other inventory are left alone; the menu is known only by its title.
		if (!event.getInventory().getName().equalsIgnoreCase("[UltimateKitPvP]")) return;
		if (event.getInventory().getName().equalsIgnoreCase("[UltimateKitPvP]")) {
			// No icon may be taken, and the player's own items below the menu pick no kit.
			event.setCancelled(true);
			// Cancelling comes first so no icon can be taken even on the early return. Raw slots
			// at or above the menu size of 27 belong to the player's own inventory shown
			// underneath, so raw slot 30, for example, is ignored.
			if (event.getCurrentItem() == null || event.getRawSlot() >= event.getInventory().getSize()) return;
			
			// Each icon material maps to a kit command, so the command's permission and one-kit
			// checks also apply to menu picks. Glass matches both this branch and the later glass
			// branch, so a spy click runs the command and then shows the disabled message.
			if (event.getCurrentItem().getType() == Material.GLASS) {
				p.performCommand("kitpvp spy");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.WORKBENCH) {
				p.performCommand("kitpvp villager");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.STONE_SWORD) {
				p.performCommand("kitpvp warrior");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.BOW) {
				p.performCommand("kitpvp archer");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.BLAZE_POWDER) {
				p.performCommand("kitpvp hulk");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.DIAMOND_AXE) {
				p.performCommand("kitpvp lumberjack");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.DIAMOND_CHESTPLATE) {
				p.performCommand("kitpvp tank");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.GOLD_BOOTS) {
				p.performCommand("kitpvp recon");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.ARROW) {
				p.performCommand("kitpvp ninja");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.BONE) {
				p.performCommand("kitpvp caveman");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.BEACON) {
				p.performCommand("kitpvp escaper");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.FEATHER) {
				p.performCommand("kitpvp acrobat");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.GLASS) {
				p.sendMessage(ChatColor.RED + "Spy is disabled due to bugs!");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.FIREBALL) {
				p.performCommand("kitpvp pyro");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.SUGAR_CANE) {
				p.performCommand("kitpvp addicted");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.GOLDEN_CARROT) {
				p.performCommand("kitpvp monkey");
				p.closeInventory();
			}
		}
		}


	// Player Interact
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		// Hulk ability: a right-click on air or a block with blaze powder while listed as hulk.
		// Both branches cancel the event, so the click does nothing else in the world.
		if (hulk.contains(p) && p.getItemInHand().getType() == Material.BLAZE_POWDER && (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR)) {
			if (hulkdelay.contains(p)) {
				p.sendMessage(ChatColor.RED + getConfig().getString("hulk-cooldown-message"));
				event.setCancelled(true);
			}
			if (!hulkdelay.contains(p)) {
				event.setCancelled(true);
				p.sendMessage(ChatColor.GOLD + getConfig().getString("hulk-mode-on-message"));
				// 10 * 20 = 200 ticks of Strength at amplifier 0, which is level I. The 30 * 20L =
				// 600 tick cooldown below therefore ends 20 seconds after the effect has worn off.
				p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 10 * 20, 0));
				hulkdelay.add(p);
				BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
				scheduler.scheduleSyncDelayedTask(this,
						new Runnable() {
							public void run() {
								if (hulk.contains(p)) {
									hulkdelay.remove(event.getPlayer());
									p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 1);
									p.sendMessage(ChatColor.GREEN + getConfig().getString("hulk-ready-message"));
								}
							}
						}, 30 * 20L);
			}
		}
		// Any ninja returns from the handler at the end of this block, whatever they are holding,
		// so ninja players never reach the escaper, sign, pyro or addicted handling below.
		if (ninja.contains(p)) {
			if (p.getItemInHand().getType() == Material.GOLDEN_CARROT && (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR)) {
				if (ninjadelay.contains(p)) {
					p.sendMessage(ChatColor.RED + getConfig().getString("ninja-cooldown-message"));
					event.setCancelled(true);
				}
				if (!ninjadelay.contains(p)) {
					p.sendMessage(ChatColor.GOLD + getConfig().getString("ninja-mode-on-message"));
					p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 10 * 20, 1));
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 10 * 20, 0));			
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 3 * 20, 0));
					ninjadelay.add(p);
					BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
					event.setCancelled(true);
					scheduler.scheduleSyncDelayedTask(this,
							new Runnable() {
								public void run() {
									if (ninja.contains(p)) {
										ninjadelay.remove(event.getPlayer());
										p.playSound(p.getLocation(),
												Sound.NOTE_PLING, 10, 1);
										p.sendMessage(
												ChatColor.GREEN + getConfig().getString("ninja-ready-message"));
									}
								}
							}, 30 * 20L);
					return;
				}
			}
			return;
		}
		// Escaper reacts to left and right clicks alike, on air or on blocks.
		if (p.getItemInHand().getType() == Material.BEACON && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK ) && escaper.contains(p)) {
			if (escaperdelay.contains(p)) {
				p.sendMessage(ChatColor.RED + "You have to wait 40 seconds after each Escape!");
			}
			if (!escaperdelay.contains(p)) {
				event.setCancelled(true);
				p.sendMessage(ChatColor.GOLD + "Escape mode activated!");
				p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 10 * 20, 1));
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 10 * 20, 2));
				// Worn armour stays visible under invisibility, so all four slots are emptied. The
				// task gives back a full iron set, whatever was worn before.
				p.getInventory().setHelmet(new ItemStack(Material.AIR));
				p.getInventory().setChestplate(new ItemStack(Material.AIR));
				p.getInventory().setLeggings(new ItemStack(Material.AIR));
				p.getInventory().setBoots(new ItemStack(Material.AIR));
				escaperdelay.add(p);
				BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
				// 40 * 20L = 800 ticks, matching the 40 seconds named in the waiting message.
				scheduler.scheduleSyncDelayedTask(this,
						new Runnable() {
							public void run() {
								if (escaper.contains(p)) {
									escaperdelay.remove(event.getPlayer());
									p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
									p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
									p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
									p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
									p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 1);
									p.sendMessage(ChatColor.GREEN + "Your escape is ready!");
								}
							}
						}, 40 * 20L);
			}
		}
		// Sign kits need ultimatekitpvp.sign. Only standing signs (SIGN_POST) are read, and the
		// cast to Sign relies on that block type.
		if (p.hasPermission("ultimatekitpvp.sign")) {
			if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getType() == Material.SIGN_POST) {
				Block block = event.getClickedBlock();
				Sign sign = (Sign)block.getState();
				String[] lines = sign.getLines();
				// The first sign line must read [KitPvP] and the second names a kit or Menu, both
				// ignoring case. Kits go through performCommand, so permission and one-kit checks
				// still apply.
				if (lines[0].equalsIgnoreCase("[KitPvP]")) {
					if (lines[1].equalsIgnoreCase("Menu")) {
						openGUI(event.getPlayer());
					}
					if (lines[1].equalsIgnoreCase("villager")) {
						p.performCommand("kitpvp villager");
					}
					if (lines[1].equalsIgnoreCase("warrior")) {
						p.performCommand("kitpvp warrior");
					}
					if (lines[1].equalsIgnoreCase("tank")) {
						p.performCommand("kitpvp tank");
					}
					if (lines[1].equalsIgnoreCase("ninja")) {
						p.performCommand("kitpvp ninja");
					}
					if (lines[1].equalsIgnoreCase("archer")) {
						p.performCommand("kitpvp archer");
					}
					if (lines[1].equalsIgnoreCase("hulk")) {
						p.performCommand("kitpvp hulk");
					}
					if (lines[1].equalsIgnoreCase("escaper")) {
						p.performCommand("kitpvp escaper");
					}
					if (lines[1].equalsIgnoreCase("monkey")) {
						p.performCommand("kitpvp monkey");
					}
					if (lines[1].equalsIgnoreCase("acrobat")) {
						p.performCommand("kitpvp acrobat");
					}
					if (lines[1].equalsIgnoreCase("addicted")) {
						p.performCommand("kitpvp addicted");
					}
					if (lines[1].equalsIgnoreCase("spy")) {
						p.performCommand("kitpvp spy");
					}
					if (lines[1].equalsIgnoreCase("pyro")) {
						p.performCommand("kitpvp pyro");
					}
					if (lines[1].equalsIgnoreCase("lumberjack")) {
						p.performCommand("kitpvp lumberjack");
					}
					if (lines[1].equalsIgnoreCase("caveman")) {
						p.performCommand("kitpvp caveman");
					}
					if (lines[1].equalsIgnoreCase("recon")) {
						p.performCommand("kitpvp recon");
					}
				}
				}
				}
		// Pyro ability: any click with the fire charge while listed as pyro. The event is
		// cancelled in both branches so the fire charge is not used on the clicked block.
		if (p.getItemInHand().getType() == Material.FIREBALL && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK ) && pyro.contains(p)) {
			if (pyrodelay.contains(p)) {
				p.sendMessage(ChatColor.RED + "You have to wait 20 seconds between each fire charge!");
				event.setCancelled(true);
			}
			if (!pyrodelay.contains(p)) {
				event.setCancelled(true);
				p.sendMessage(ChatColor.GOLD + "Fire Charge activated!");
				pyrodelay.add(p);
				Location loc = p.getLocation();
				// Every online player within 6 blocks of the pyro and in the same world is a
				// candidate. A player 5.9 blocks away qualifies; one exactly 6.0 away does not.
				for (Player o : Bukkit.getOnlinePlayers()) {
					Location loc2 = o.getLocation();
					// Distance is only defined within the same world
					if (loc.getWorld().equals(loc2.getWorld()) && loc.distance(loc2) < 6) {
						// 4 * 20 = 80 fire ticks, about 4 seconds of burning. The pyro kit grants
						// fire resistance when selected.
						if (o.getGameMode() != GameMode.SURVIVAL || o.getName() != p.getName()){
							o.setFireTicks(4 * 20);
						}
					}
				}
				BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
				// 20 * 20L = 400 ticks; pyrodelay is only cleared while the player is still listed
				// as pyro.
				scheduler.scheduleSyncDelayedTask(this, new Runnable(){
					public void run() {
						if(pyro.contains(p)){
							p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 1);
							p.sendMessage(ChatColor.GREEN + "Your Fire Charge is ready!");
							pyrodelay.remove(p);
						}
					}
				}, 20 * 20L);
			}
		}
		// Addicted ability: right-click with sugar cane.
		if(addicted.contains(p)) {
			if (p.getItemInHand().getType() == Material.SUGAR_CANE && (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR)) {
				if(addicteddelay.contains(p)){
					p.sendMessage(ChatColor.RED + "You're still high!");
					event.setCancelled(true);
				} 
				if(!addicteddelay.contains(p)) {
					p.sendMessage(ChatColor.GOLD + "BURP!");
					// Speed II and Jump Boost II (amplifier 1) for 10 seconds each.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 10 * 20, 1));
					p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 10 * 20, 1));
					addicteddelay.add(p);
					BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
					event.setCancelled(true);
					// Two tasks share the cooldown. Using it at t = 0 gives the boost from 0 to 10
					// s; this task at 10 s adds 10 seconds of Nausea and Blindness; the second
					// task at 20 s ends the cooldown, so the next use is possible just as the
					// sickness ends.
					scheduler.scheduleSyncDelayedTask(this, new Runnable(){
						public void run() {
							if(addicted.contains(p)){
								p.playSound(p.getLocation(), Sound.BURP, 10, 1);
								p.sendMessage(ChatColor.DARK_GRAY + "I'm feeling a bit sick");
								p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 10 * 20, 0));
								p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 10 * 20, 0));
							}
							if(!addicted.contains(p)) {
								return;
							}
						}
					}, 10 * 20L);
					scheduler.scheduleSyncDelayedTask(this, new Runnable(){
						public void run() {
							if (addicted.contains(p)) {
								p.sendMessage(ChatColor.GREEN + "Feeling better now");
								addicteddelay.remove(p);
							}
						}
					}, 20 * 20L);
			}
		}
		}
		}

	// Disable fall damage
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event){
		// Acrobats take no fall damage, so landing from the double jump cannot hurt them; every
		// other cause of damage passes through unchanged.
		if(acrobat.contains(event.getEntity())){
			if(event.getCause() == EntityDamageEvent.DamageCause.FALL){
				event.setCancelled(true);
			}
		}
	}

	// Death Messages
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event){
		Player p = event.getEntity().getPlayer();
		// Broadcast only when the victim has a killer player, so deaths from falls or mobs stay
		// silent. The message reads victim name, then the configured text, then killer name.
		if(!"true".equals(getConfig().getString("disable-death-message")) && p.getKiller() != null){
			Bukkit.broadcastMessage(ChatColor.GOLD + p.getName() + ChatColor.BLUE + getConfig().getString("death-message") + ChatColor.GOLD + p.getKiller().getName() );
		}
		// Uses the same literal-true rule as the other switches, so a missing key keeps item drops
		// on.
		if("true".equals(getConfig().getString("disable-item-drops"))){
			event.getDrops().clear();
		}
		if(hulk.contains(p)){
			hulk.remove(p);
		}
		if (kitchosen.contains(p)) {
			kitchosen.remove(p);
		}
		if(hulkdelay.contains(p)){
			hulkdelay.remove(p);
		}
		if(ninja.contains(p)) {
			ninja.remove(p);
		}
		if(ninjadelay.contains(p)){
			ninjadelay.remove(p);
		}
		// The nested checks and the drop clear inside this block run only for players still listed
		// as escaper, so an escaper's death never drops items.
		if(escaper.contains(p)) {
			escaper.remove(p);
			if(escaperdelay.contains(p)){
				escaperdelay.remove(p);
			}
			if(acrobat.contains(p)){
				acrobat.remove(p);
				p.setAllowFlight(false);
				acrobatdelay.remove(p);
			}
			if(acrobatdelay.contains(p)){
				acrobatdelay.remove(p);
				acrobat.remove(p);
			}
			if(spy.contains(p)){
				spy.remove(p);
			}
			event.getDrops().clear();
		}
	}

	// On command
	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {

		// Console and other senders that are not players get true back with no output.
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;

		// Both texts are read from config on each call, so a config reload takes effect without a
		// restart.
		String np = ChatColor.RED + getConfig().getString("no-permission-message");
		String ks = ChatColor.RED + getConfig().getString("kit-already-chosen-message");
		// commandLabel is the alias actually typed, so only /kitpvp itself reaches this code.
		if (commandLabel.equalsIgnoreCase("kitpvp")) {
			// With no arguments the usage line is sent and the method reaches return false at the
			// end, which also makes Bukkit print the usage from plugin.yml.
			if (args.length == 0) {
				p.sendMessage(Prefix);
				p.sendMessage(ChatColor.RED + "/kitpvp <kit>");
			}
			if (args.length == 1) {		
				// Every kit branch follows one order: permission check, one-kit check, then mark
				// kitchosen, clear the inventory and hand out items. Each of those paths returns
				// true, so only unknown words reach the error branch further down.
				if (args[0].equalsIgnoreCase("villager")) {
					if (!p.hasPermission("ultimatekitpvp.villager")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if (!kitchosen.contains(p)) {
						kitchosen.add(p);
						// Clears any leftover hulk membership so blaze powder only grants strength
						// to a current hulk.
						hulk.remove(p);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.GREEN + "Kit Villager selected!");
						p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
						p.getInventory().addItem(new ItemStack(Material.BOW, 1));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().addItem(new ItemStack(Material.ARROW, 64));
						p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("warrior")) {
					if (!p.hasPermission("ultimatekitpvp.warrior")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if (!kitchosen.contains(p)) {
						kitchosen.add(p);				
						int itemCode = 276; 	            // diamond sword
						int effectId = 16; 	 	            // sharpness;
						int enchantmentLevel = 1;	            // level of sharpness

						ItemStack myItem = new ItemStack(itemCode);
						Enchantment myEnchantment = new EnchantmentWrapper(effectId);

						// addEnchantment checks the level against the enchantment's allowed range
						// and the item type, and throws IllegalArgumentException when they do not
						// fit, aborting the rest of the kit.
						myItem.addEnchantment(myEnchantment, enchantmentLevel);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						p.sendMessage(ChatColor.GREEN + "Kit Warrior selected!");
						p.getInventory().addItem(myItem);
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("archer")) {
					if (!p.hasPermission("ultimatekitpvp.archer")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED+ ks);
						return true;
					}
					if (!kitchosen.contains(p)) {
						kitchosen.add(p);				
						int itemCode = 261; 	            // bow
						int effectId = 48; 	 	            // power
						int enchantmentLevel = 2;	        // level of power
						int effectId2 = 48; 	 	        // power
						int enchantmentLevel2 = 3;	        // replaces the level above: the power 3 bow of the menu
						ItemStack myItem = new ItemStack(itemCode);
						Enchantment myEnchantment = new EnchantmentWrapper(effectId);
						Enchantment myEnchantment2 = new EnchantmentWrapper(effectId2);
						myItem.addEnchantment(myEnchantment, enchantmentLevel);
						myItem.addEnchantment(myEnchantment2, enchantmentLevel2);
						p.getInventory().clear();
						hulk.remove(p);
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.GREEN + "Kit Archer selected!");
						p.getInventory().addItem(myItem);
						p.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().addItem(new ItemStack(Material.ARROW, 64));
						p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("hulk")) {
					if (!p.hasPermission("ultimatekitpvp.hulk")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if (!kitchosen.contains(p)) {
						kitchosen.add(p);
						// This is the only branch that adds a player to hulk, which unlocks the
						// blaze powder ability in onPlayerInteract.
						hulk.add(p);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.GREEN + "Kit Hulk selected!");
						p.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().addItem(new ItemStack(Material.BLAZE_POWDER, 1));
						ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS, 1);
						LeatherArmorMeta bootsMeta = (LeatherArmorMeta)lboots.getItemMeta();
						// Each leather piece gets its own meta, all set to the same RGB value so
						// the four pieces match.
						bootsMeta.setColor(Color.fromRGB(85, 255, 85));
						lboots.setItemMeta(bootsMeta);
						p.getInventory().setBoots(lboots);
						ItemStack lleggings = new ItemStack(Material.LEATHER_LEGGINGS, 1);
						LeatherArmorMeta leggingsMeta = (LeatherArmorMeta)lleggings.getItemMeta();
						leggingsMeta.setColor(Color.fromRGB(85, 255, 85));
						lleggings.setItemMeta(leggingsMeta);
						p.getInventory().setLeggings(lleggings);
						ItemStack lchestplate = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
						LeatherArmorMeta chestplateMeta = (LeatherArmorMeta)lchestplate.getItemMeta();
						chestplateMeta.setColor(Color.fromRGB(85, 255, 85));
						lchestplate.setItemMeta(chestplateMeta);
						p.getInventory().setChestplate(lchestplate);
						ItemStack lhelmet = new ItemStack(Material.LEATHER_HELMET, 1);
						LeatherArmorMeta helmetMeta = (LeatherArmorMeta)lhelmet.getItemMeta();
						helmetMeta.setColor(Color.fromRGB(85, 255, 85));
						lhelmet.setItemMeta(helmetMeta);
						p.getInventory().setHelmet(lhelmet);
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("lumberjack")) {
					if (!p.hasPermission("ultimatekitpvp.lumberjack")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if (!kitchosen.contains(p)) {
						kitchosen.add(p);			    		
						int itemCode = 279; 	            // axe
						int effectId = 16; 	 	            // sharpness;
						int enchantmentLevel = 1;
						ItemStack myItem = new ItemStack(itemCode);
						Enchantment myEnchantment = new EnchantmentWrapper(effectId);
						myItem.addEnchantment(myEnchantment, enchantmentLevel);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						p.sendMessage(ChatColor.GREEN + "Kit Lumberjack selected!");
						p.getInventory().addItem(myItem);
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("tank")) {
					if (!p.hasPermission("ultimatekitpvp.tank")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if (!kitchosen.contains(p)) {
						kitchosen.add(p);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						p.sendMessage(ChatColor.GREEN + "Kit Tank selected!");
						p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("recon")){
					if (!p.hasPermission("ultimatekitpvp.recon")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if (!kitchosen.contains(p)) {
						kitchosen.add(p);				
						int itemCode = 267; 	            // iron sword
						int effectId = 16; 	 	            // sharpness;
						int enchantmentLevel = 1;

						ItemStack myItem = new ItemStack(itemCode);
						Enchantment myEnchantment = new EnchantmentWrapper(effectId);

						myItem.addEnchantment(myEnchantment, enchantmentLevel);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						p.sendMessage(ChatColor.GREEN + "Kit Recon selected!");
						p.getInventory().addItem(myItem);
						p.getInventory().addItem(new ItemStack(Material.BOW, 1));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().addItem(new ItemStack(Material.ARROW, 10));
						p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
						// 9999999 ticks is 9999999 / 20, about 500,000 seconds or roughly 139
						// hours, which in practice lasts until death clears the effect.
						p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 9999999, 0));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("ninja")) {
					if (!p.hasPermission("ultimatekitpvp.ninja")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if (!kitchosen.contains(p)) {
						kitchosen.add(p);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						// Membership unlocks the golden carrot ability; the carrot handed out
						// below is that ability item.
						ninja.add(p);
						p.sendMessage(ChatColor.GREEN + "Kit Ninja selected!");
						p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().addItem(new ItemStack(Material.GOLDEN_CARROT, 1));
						p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("Caveman")) {
					if (!p.hasPermission("ultimatekitpvp.caveman")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if (!kitchosen.contains(p)) {		
						kitchosen.add(p);
						int itemCode = 352; 	            // bone
						int effectId = 19; 	 	            // knockback
						int enchantmentLevel = 3;
						ItemStack myItem = new ItemStack(itemCode);
						Enchantment myEnchantment = new EnchantmentWrapper(effectId);
						// addUnsafeEnchantment skips the range and item checks that addEnchantment
						// makes, so the enchantment is applied to the bone at level 3 without any
						// exception.
						myItem.addUnsafeEnchantment(myEnchantment, enchantmentLevel);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						p.sendMessage(ChatColor.GREEN + "Kit Caveman selected!");
						p.getInventory().addItem(myItem);
						p.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
						p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 9999999, 0));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("Escaper")) {
					if (!p.hasPermission("ultimatekitpvp.escaper")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if (!kitchosen.contains(p)) {					    		
						kitchosen.add(p);
						// Membership unlocks the beacon ability and the placement block in
						// onBlockPlace.
						escaper.add(p);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						// Removing ninja membership keeps the player out of the ninja branch,
						// which returns early from onPlayerInteract before the beacon code.
						ninja.remove(p);
						p.sendMessage(ChatColor.GREEN + "Kit Escaper selected!");
						p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().addItem(new ItemStack(Material.BEACON, 1));
						p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("acrobat")) {
					if (!p.hasPermission("ultimatekitpvp.acrobat")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if (kitchosen.contains(p)) {
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if (!kitchosen.contains(p)) {
						kitchosen.add(p);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						p.sendMessage(ChatColor.GREEN + "Kit Acrobat selected!");
						p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().addItem(new ItemStack(Material.BOW, 1));
						p.getInventory().addItem(new ItemStack(Material.ARROW, 16));
						p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
						// allowFlight must be on for a double tap of jump to raise
						// PlayerToggleFlightEvent; onFlightAttempt then cancels real flight and
						// launches the player instead.
						p.setAllowFlight(true);
						acrobat.add(p);
						return true;
					}	
				}
				if (args[0].equalsIgnoreCase("pyro")) {
					if (!p.hasPermission("ultimatekitpvp.pyro")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if(kitchosen.contains(p)){
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if(!kitchosen.contains(p)){
						kitchosen.add(p);
						int itemCode = 267; 	            // iron sword
						int effectId = 20; 	 	            // fire aspect
						int enchantmentLevel = 1;
						ItemStack myItem = new ItemStack(itemCode);
						Enchantment myEnchantment = new EnchantmentWrapper(effectId);
						myItem.addEnchantment(myEnchantment, enchantmentLevel);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						p.sendMessage(ChatColor.GREEN + "Kit Pyro selected!");
						p.getInventory().addItem(myItem);
						p.getInventory().addItem(new ItemStack(Material.FIREBALL, 1));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
						// Fire resistance for 9999999 ticks keeps the pyro from being hurt by
						// fire, including flames from its own sword enchantment.
						p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 9999999, 0));
						// Membership unlocks the fire charge burst in onPlayerInteract.
						pyro.add(p);
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("addicted")) {
					if (!p.hasPermission("ultimatekitpvp.addicted")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if(kitchosen.contains(p)){
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if(!kitchosen.contains(p)){
						kitchosen.add(p);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						p.sendMessage(ChatColor.GREEN + "Kit Addicted selected!");
						p.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
						p.getInventory().addItem(new ItemStack(Material.SUGAR_CANE, 1));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
						// Membership unlocks the sugar cane ability; it is added last, once the
						// items are in place.
						addicted.add(p);
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("spy")) {
					if (!p.hasPermission("ultimatekitpvp.spy")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if(kitchosen.contains(p)){
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if(!kitchosen.contains(p)){
						kitchosen.add(p);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						// Membership arms the sneak-to-vanish timer in onPlayerToggleSneak.
						spy.add(p);
						p.sendMessage(ChatColor.GREEN + "Kit Spy selected!");
						p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 10));
						p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("monkey")) {
					if (!p.hasPermission("ultimatekitpvp.monkey")) {
						p.sendMessage(Prefix);
						p.sendMessage(ChatColor.RED + np);
						return true;
					}
					if(kitchosen.contains(p)){
						p.sendMessage(ChatColor.RED + ks);
						return true;
					}
					if(!kitchosen.contains(p)){
						kitchosen.add(p);
						p.getInventory().clear();
						p.sendMessage(Prefix);
						hulk.remove(p);
						// The banana below is a golden carrot, the ninja ability item, so ninja
						// membership is dropped first to keep the banana from triggering ninja
						// mode.
						ninja.remove(p);
						p.sendMessage(ChatColor.GREEN + "Kit Monkey selected!");							 
						p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
						ItemStack monkeycarrot = new ItemStack(Material.GOLDEN_CARROT);
						ItemMeta monkeyMeta = monkeycarrot.getItemMeta();
						monkeyMeta.setDisplayName(ChatColor.GOLD + "Banana");
						monkeycarrot.setItemMeta(monkeyMeta);
						p.getInventory().addItem(monkeycarrot);
						p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
						p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
						// 99999999 ticks is ten times the other long effects, about 5,000,000
						// seconds or 58 days; amplifier 1 is Jump Boost II.
						p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 1));
						return true;
					}
				}  
				// After printing, list matches none of the later branches and falls through to
				// return false at the end.
				if (args[0].equalsIgnoreCase("list")) {
					p.sendMessage(Prefix);
					p.sendMessage(ChatColor.GOLD + "All kits:");
					p.sendMessage(ChatColor.GREEN + "Villager - Warrior - Archer - Hulk - Lumberjack - Recon - Ninja - Caveman - Escaper - Acrobat - Monkey - Pyro - Spy - Addicted");
				}
				if (args[0].equalsIgnoreCase("open")) {
					// open needs its own permission; without it false is returned, and Bukkit then
					// shows the usage text.
					if (p.hasPermission("ultimatekitpvp.open")) {
						openGUI(p);
					}
					if (!p.hasPermission("ultimatekitpvp.open")) {
						return false;
					}
				} else if (!args[0].equalsIgnoreCase("list") && !args[0].equalsIgnoreCase("ninjalist")) {
					// Reached for any single word other than open, list or ninjalist. Every known
					// kit name returns earlier, so only unknown words land here.
					p.sendMessage(Prefix);
					p.sendMessage(ChatColor.RED + "This kit doesn't exist!");
					p.sendMessage(ChatColor.RED + "Do /kitpvp list to see all available commands!");
				}
				if (args[0].equalsIgnoreCase("ninjalist")){
					// Sends the list's toString, which joins the string form of each listed
					// Player.
					p.sendMessage(ninja.toString());
				}
			}
			if (args.length == 2) {
				// The two-argument form serves /kitpvp reset <player> and needs the reset
				// permission. Other first words do nothing, and true is returned either way.
				if (p.hasPermission("ultimatekitpvp.reset")) {
					String targetplayer = args[1];
					// Bukkit.getPlayer looks the name up among online players and returns null
					// when none matches, which the check below handles.
					Player target = Bukkit.getPlayer(targetplayer);
					if (args[0].equalsIgnoreCase("reset")){
						if (target == null || !target.isOnline()) {
							// Target is not online
							p.sendMessage(Prefix + ChatColor.YELLOW + targetplayer + ChatColor.RED + " is not online");
							return true;
						}
						// A target who has not chosen a kit is left unchanged; only the sender
						// gets a notice.
						if (kitchosen.contains(target)) {	
							p.sendMessage(Prefix);
							p.sendMessage(ChatColor.GREEN + target.getName() + " is now able to choose a kit again!");
							target.sendMessage(Prefix);
							target.sendMessage(ChatColor.GREEN + "You are now able to choose a kit again!");
							// Removing the target from kitchosen is what lets them pick again. The
							// kit and cooldown lists are cleared so the old abilities stop as
							// well, while the target's inventory and potion effects stay as they
							// are.
							kitchosen.remove(target);
							if (acrobat.contains(target)) {
								acrobat.remove(target);
								target.setAllowFlight(false);
							}
							if (acrobatdelay.contains(target)){
								acrobatdelay.remove(target);
							}
							if (hulk.contains(target)){
								hulk.remove(target);
							}
							if (kitchosen.contains(target)) {
								kitchosen.remove(target);
							}
							if (hulkdelay.contains(target)){
								hulkdelay.remove(target);
							}
							if(ninja.contains(target)) {
								ninja.remove(target);
							}
							if (ninjadelay.contains(target)){
								ninjadelay.remove(target);
							}
							if(escaper.contains(target)) {
								escaper.remove(target);
								if(escaperdelay.contains(target)){
									escaperdelay.remove(target);
								}
								if(spy.contains(target)){
									spy.remove(target);
								}
								if(pyro.contains(target)){
									pyro.remove(target);
								}
							}
						} else {
							p.sendMessage(Prefix);
							p.sendMessage(ChatColor.GREEN + target.getName() + " Haven't chosen a kit yet!");
						}
					}
				}	
				args[0].equalsIgnoreCase("clear");
				// Every two-argument call returns true, so Bukkit never prints usage for it.
				return true;
			} 

		} return false;
		}}
