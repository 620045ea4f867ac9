// Stand-in for Minecraft's MultiVariant (stubs/): one block state variant, a model turned by y degrees.
package net.minecraft.client.data.models;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

public record MultiVariant(Identifier model, int y) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.toString());
        if (y != 0) {
            json.addProperty("y", y);
        }
        return json;
    }
}
