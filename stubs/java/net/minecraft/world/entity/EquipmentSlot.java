/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY, SADDLE }
