// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.MultiBufferSource (no rendering here).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
