// Stand-in for Minecraft (not served here): an advancement: parent, display and criteria; toJson/fromJson for data files.
package net.minecraft.advancements;

import com.google.gson.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, Map<String, Criterion<?>> criteria) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        display.ifPresent(d -> {
            JsonObject o = new JsonObject();
            JsonObject icon = new JsonObject();
            icon.addProperty("id", BuiltInRegistries.ITEM.getKey(d.getIcon().getItem()).toString());
            icon.addProperty("count", d.getIcon().getCount());
            o.add("icon", icon);
            o.add("title", componentToJson(d.getTitle()));
            o.add("description", componentToJson(d.getDescription()));
            d.getBackground().ifPresent(b -> o.addProperty("background", b.toString()));
            o.addProperty("frame", d.getType().getSerializedName());
            o.addProperty("show_toast", d.shouldShowToast());
            o.addProperty("announce_to_chat", d.shouldAnnounceChat());
            o.addProperty("hidden", d.isHidden());
            json.add("display", o);
        });
        JsonObject crit = new JsonObject();
        JsonArray requirements = new JsonArray();
        criteria.forEach((name, c) -> {
            JsonObject o = new JsonObject();
            // Only the trigger id is written, while Minecraft also writes each criterion's
            // conditions object.
            o.addProperty("trigger", String.valueOf(CriteriaTriggers.getKey(c.trigger())));
            crit.add(name, o);
            JsonArray one = new JsonArray();
            one.add(name);
            requirements.add(one);
        });
        json.add("criteria", crit);
        json.add("requirements", requirements);
        return json;
    }

    public static Advancement fromJson(JsonObject json) {
        Optional<ResourceLocation> parent = json.has("parent") ? Optional.of(ResourceLocation.parse(json.get("parent").getAsString())) : Optional.empty();
        Optional<DisplayInfo> display = Optional.empty();
        if (json.has("display")) {
            JsonObject o = json.getAsJsonObject("display");
            JsonObject icon = o.getAsJsonObject("icon");
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(icon.get("id").getAsString())),
                    icon.has("count") ? icon.get("count").getAsInt() : 1);
            display = Optional.of(new DisplayInfo(stack, componentFromJson(o.get("title")), componentFromJson(o.get("description")),
                    o.has("background") ? Optional.of(ResourceLocation.parse(o.get("background").getAsString())) : Optional.empty(),
                    o.has("frame") ? AdvancementType.valueOf(o.get("frame").getAsString().toUpperCase(Locale.ROOT)) : AdvancementType.TASK,
                    !o.has("show_toast") || o.get("show_toast").getAsBoolean(),
                    !o.has("announce_to_chat") || o.get("announce_to_chat").getAsBoolean(),
                    o.has("hidden") && o.get("hidden").getAsBoolean()));
        }
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        for (var e : json.getAsJsonObject("criteria").entrySet()) {
            CriterionTrigger<?> trigger = CriteriaTriggers.get(ResourceLocation.parse(e.getValue().getAsJsonObject().get("trigger").getAsString()));
            // An unknown trigger id falls back to the impossible trigger here, whereas Minecraft's
            // advancement loading rejects an unknown trigger.
            if (trigger == null) trigger = CriteriaTriggers.IMPOSSIBLE;
            criteria.put(e.getKey(), criterion(trigger));
        }
        return new Advancement(parent, display, criteria);
    }

    private static <T extends CriterionTriggerInstance> Criterion<T> criterion(CriterionTrigger<T> trigger) {
        return trigger.createCriterion(trigger.createInstance());
    }

    private static JsonElement componentToJson(Component c) {
        JsonObject o = new JsonObject();
        // Only a translation key or the plain text is kept, whereas Minecraft's component
        // serialization also writes style, arguments and siblings.
        if (c instanceof MutableComponent m && m.getKey() != null) o.addProperty("translate", m.getKey());
        else o.addProperty("text", c.getString());
        return o;
    }

    private static Component componentFromJson(JsonElement e) {
        if (e == null) return Component.empty();
        if (e.isJsonPrimitive()) return Component.literal(e.getAsString());
        JsonObject o = e.getAsJsonObject();
        return o.has("translate") ? Component.translatable(o.get("translate").getAsString()) : Component.literal(o.get("text").getAsString());
    }

    public static class Builder {
        private Optional<ResourceLocation> parent = Optional.empty();
        private Optional<DisplayInfo> display = Optional.empty();
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

        public static Builder advancement() { return new Builder(); }

        public Builder display(ItemLike icon, Component title, Component description, ResourceLocation background,
                               AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            display = Optional.of(new DisplayInfo(new ItemStack(icon), title, description, Optional.ofNullable(background), type, showToast, announceChat, hidden));
            return this;
        }

        public Builder addCriterion(String name, Criterion<?> criterion) { criteria.put(name, criterion); return this; }

        public AdvancementHolder build(ResourceLocation id) {
            return new AdvancementHolder(id, new Advancement(parent, display, Collections.unmodifiableMap(new LinkedHashMap<>(criteria))));
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> saver, ResourceLocation id, ExistingFileHelper fileHelper) {
            AdvancementHolder holder = build(id);
            saver.accept(holder);
            return holder;
        }
    }
}
