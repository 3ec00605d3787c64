/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
