// Stand-in server's console: runs the server with the plug-ins on the class path and reads one action a
// line from standard input, as the server would get them from players. Each action prints what it led to.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Console {
	private static final String ACTIONS = "Actions: join NAME [op | NODE...], cmd NAME /COMMAND, console COMMAND,"
			+ " hold NAME MATERIAL, left NAME, right NAME, sign NAME LINE..., click NAME SLOT, place NAME,"
			+ " break NAME MATERIAL, jump NAME, fall NAME, sneak NAME, move NAME WORLD X Y Z [YAW PITCH],"
			+ " mode NAME GAMEMODE, die NAME [KILLER], respawn NAME, wait TICKS, show NAME, stop";
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.start();
		server.print(ACTIONS);
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			try {
				if (!console.act(line)) {
					return;
				}
			} catch (RuntimeException e) {
				server.print("Cannot do that: " + e);
			}
		}
		server.stop();
	}

	/** Does one action; false once the server has stopped. */
	public boolean act(String line) {
		String[] w = line.trim().split(" +");
		if (w[0].isEmpty() || w[0].startsWith("#")) {
			return true;
		}
		server.print("> " + line.trim());
		Player p = w.length > 1 ? server.getPlayer(w[1]) : null;
		if (p == null && !Arrays.asList("join", "console", "wait", "stop").contains(w[0])) {
			server.print(w.length > 1 ? w[1] + " is not online" : ACTIONS);
			return true;
		}
		String rest = String.join(" ", Arrays.copyOfRange(w, Math.min(2, w.length), w.length));
		switch (w[0]) {
		case "join":
			server.join(w[1], rest.equals("op"), Arrays.copyOfRange(w, 2, w.length));
			server.print(w[1] + " joins");
			break;
		case "cmd":
			p.performCommand(rest.replaceFirst("^/", ""));
			break;
		case "console":
			server.dispatchCommand(server.getConsoleSender(), line.trim().substring("console".length()).trim());
			break;
		case "hold":
			// Any of the 36 slots can become the held one here, though a Bukkit player holds only
			// hotbar slots 0-8.
			int slot = p.getInventory().first(Material.valueOf(w[2].toUpperCase()));
			if (slot < 0) {
				server.print(p.getName() + " has no " + w[2]);
			} else {
				p.getInventory().setHeldItemSlot(slot);
				server.print(p.getName() + " holds " + p.getItemInHand());
			}
			break;
		case "left":
		case "right":
			server.callEvent(new PlayerInteractEvent(p, w[0].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR, null));
			break;
		case "sign":
			Block sign = new Block(Material.SIGN_POST, new Sign(Arrays.copyOfRange(w, 2, w.length)));
			server.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, sign));
			break;
		case "click":
			InventoryClickEvent click = new InventoryClickEvent(p, p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory(), Integer.parseInt(w[2]));
			server.callEvent(click);
			server.print(p.getName() + (click.isCancelled() ? " cannot take " : " takes ") + click.getCurrentItem());
			break;
		case "place":
			ItemStack hand = p.getItemInHand();
			BlockPlaceEvent place = new BlockPlaceEvent(p, new Block(hand.getType(), null));
			server.callEvent(place);
			if (!place.isCancelled()) {
				// The stack shrinks in every game mode, though Bukkit uses up no blocks placed in
				// creative.
				hand.setAmount(hand.getAmount() - 1);
				if (hand.getAmount() == 0) {
					p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
				}
			}
			server.print(p.getName() + (place.isCancelled() ? " cannot place " : " places ") + hand.getType());
			break;
		case "break":
			BlockBreakEvent breaking = new BlockBreakEvent(new Block(Material.valueOf(w[2].toUpperCase()), null), p);
			server.callEvent(breaking);
			server.print(p.getName() + (breaking.isCancelled() ? " cannot break " : " breaks ") + breaking.getBlock().getType());
			break;
		case "jump":
			if (!p.getAllowFlight()) {
				server.print(p.getName() + " may not fly");
				break;
			}
			PlayerToggleFlightEvent toggle = new PlayerToggleFlightEvent(p);
			server.callEvent(toggle);
			if (!toggle.isCancelled()) {
				p.setFlying(!p.isFlying());
			}
			server.print(p.getName() + (toggle.isCancelled() ? " flight toggle cancelled" : " flying: " + p.isFlying())
					+ ", velocity " + p.getVelocity());
			break;
		case "fall":
			EntityDamageEvent fall = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL);
			server.callEvent(fall);
			server.print(p.getName() + (fall.isCancelled() ? " takes no fall damage" : " takes fall damage"));
			break;
		case "sneak":
			boolean sneaking = !p.isSneaking();
			server.callEvent(new PlayerToggleSneakEvent(p, sneaking));
			// The state changes even if a handler cancels the event, though Bukkit then keeps the
			// old state.
			p.setSneaking(sneaking);
			server.print(p.getName() + " sneaking: " + p.isSneaking());
			break;
		case "move":
			float yaw = w.length > 6 ? Float.parseFloat(w[6]) : 0, pitch = w.length > 7 ? Float.parseFloat(w[7]) : 0;
			p.teleport(new Location(server.getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					Double.parseDouble(w[5]), yaw, pitch));
			server.print(p.getName() + " at " + p.getLocation());
			break;
		case "mode":
			p.setGameMode(GameMode.valueOf(w[2].toUpperCase()));
			server.print(p.getName() + " is in " + p.getGameMode());
			break;
		case "die":
			p.setKiller(w.length > 2 ? server.getPlayer(w[2]) : null);
			PlayerDeathEvent death = new PlayerDeathEvent(p, p.takeDrops());
			server.callEvent(death);
			server.print(p.getName() + " dies, drops: " + death.getDrops());
			break;
		case "respawn":
			server.callEvent(new PlayerRespawnEvent(p));
			server.print(p.getName() + " respawns");
			break;
		case "wait":
			for (int tick = Integer.parseInt(w[1]); tick > 0; tick--) {
				server.tick();
			}
			server.print("tick " + server.getCurrentTick());
			break;
		case "show":
			show(p);
			break;
		case "stop":
			server.stop();
			return false;
		default:
			server.print(ACTIONS);
		}
		return true;
	}

	private void show(Player p) {
		server.print(p.getName() + ": " + p.getGameMode() + ", " + p.getLocation() + ", velocity " + p.getVelocity()
				+ ", fire " + p.getFireTicks() + ", flight allowed " + p.getAllowFlight() + ", flying " + p.isFlying()
				+ ", sneaking " + p.isSneaking() + ", held slot " + p.getInventory().getHeldItemSlot());
		server.print("  " + p.getInventory());
		server.print("  armour: " + Arrays.toString(p.getInventory().getArmorContents()));
		StringBuilder effects = new StringBuilder("  effects:");
		for (java.util.Map.Entry<PotionEffect, Long> effect : p.getEffectEnds().entrySet()) {
			effects.append(' ').append(effect.getKey()).append(" for ").append(effect.getValue() - server.getCurrentTick()).append(',');
		}
		server.print(effects.toString());
		StringBuilder hiddenFrom = new StringBuilder("  hidden from:");
		for (Player other : server.getOnlinePlayers()) {
			if (!other.canSee(p)) {
				hiddenFrom.append(' ').append(other.getName());
			}
		}
		server.print(hiddenFrom.toString());
		if (p.getOpenInventory() != null) {
			server.print("  open " + p.getOpenInventory());
		}
	}
}
