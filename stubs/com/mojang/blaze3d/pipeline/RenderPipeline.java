// Stand-in for Mojang's RenderPipeline (stubs/): names how a draw is rendered; nothing renders here.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
