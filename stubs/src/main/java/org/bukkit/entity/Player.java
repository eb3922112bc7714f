// Stand-in of Bukkit 1.8's Player, holding the state the stand-in server keeps for one online player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player implements Entity, CommandSender {
	private final Server server;
	private final String name;
	private final Set<String> permissions;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	/** Each active effect with the tick it ends at. */
	private final Map<PotionEffect, Long> effects = new LinkedHashMap<PotionEffect, Long>();
	/** The players this player cannot see. */
	private final Set<Player> hidden = new HashSet<Player>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory openInventory;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean allowFlight, flying, sneaking;
	private int fireTicks;
	private Player killer;

	public Player(Server server, String name, Set<String> permissions, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		this.op = op;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		server.print(name + ": " + message);
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		server.print(name + " opens " + inventory.getName());
	}

	public void closeInventory() {
		if (openInventory != null) {
			server.print(name + " closes " + openInventory.getName());
			openInventory = null;
		}
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Like the server, keeps an effect of the same type that is still running and returns false. */
	public boolean addPotionEffect(PotionEffect effect) {
		for (PotionEffect active : effects.keySet()) {
			if (active.getType() == effect.getType()) {
				return false;
			}
		}
		effects.put(effect, server.getCurrentTick() + effect.getDuration());
		return true;
	}

	public Map<PotionEffect, Long> getEffectEnds() {
		return effects;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	/** There is no client to hear it. */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	/** Creative and spectator players may fly; the others land. */
	public void setGameMode(GameMode mode) {
		gameMode = mode;
		setAllowFlight(mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allow) {
		allowFlight = allow;
		flying = flying && allow;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		// This stub lets a player fly even when flight is not allowed, unlike Bukkit, which throws
		// IllegalArgumentException when flight is set to true without allowed flight.
		this.flying = flying;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public void hidePlayer(Player player) {
		// A player can hide from themself in this stub, unlike Bukkit, which ignores hiding a
		// player from themself.
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	@Override
	public String toString() {
		return "Player{name=" + name + "}";
	}

	/** One tick passes for this player: fire burns down and ended effects wear off. */
	public void tick(long now) {
		fireTicks = Math.max(0, fireTicks - 1);
		effects.values().removeIf(end -> end <= now);
	}

	/** Death takes everything the player carries and ends effects and fire. */
	public List<ItemStack> takeDrops() {
		List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(inventory.getContents()));
		drops.addAll(Arrays.asList(inventory.getArmorContents()));
		drops.removeIf(Objects::isNull);
		inventory.clear();
		inventory.setArmorContents(new ItemStack[4]);
		effects.clear();
		fireTicks = 0;
		return drops;
	}
}
