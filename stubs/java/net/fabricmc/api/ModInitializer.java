/* Stand-in for the Fabric Loader API: written from the mod's own calls so it runs without the real loader. */
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
