// Stand-in of Bukkit 1.8's Material: the materials pvp.java names, each with its legacy numeric id.
package org.bukkit;

public enum Material {
	AIR(0), GLASS(20), WORKBENCH(58), SIGN_POST(63), BEACON(138), BOW(261), ARROW(262), IRON_SWORD(267),
	STONE_SWORD(272), DIAMOND_SWORD(276), DIAMOND_AXE(279), FEATHER(288), LEATHER_HELMET(298),
	LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), CHAINMAIL_HELMET(302),
	CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305), IRON_HELMET(306),
	IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309), DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311),
	DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313), GOLD_BOOTS(317), SUGAR_CANE(338), BONE(352), COOKED_BEEF(364),
	BLAZE_POWDER(377), FIREBALL(385), GOLDEN_CARROT(396);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** The material with this legacy id, or null. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
