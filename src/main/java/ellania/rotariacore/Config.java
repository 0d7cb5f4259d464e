/*
 * Declares the mod's common config and keeps resolved copies of its values in static fields for
 * game code. The constructor adds three sections to a shared builder: the shop, plots and
 * onboarding. onLoad runs on each config load or reload and turns item id strings into registry
 * items. It also turns the spawn number lists into vectors. Until the first load, the store item
 * fields and the currency fields are null and shippingItems is empty.
 */
package ellania.rotariacore;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The common config. The ModConfigSpec values are read live where the server syncs them to the
 * client; the static fields below are copies resolved each time the config loads or reloads.
 */
@EventBusSubscriber(modid = Rotariacore.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Static initialisers run in order, so CONFIG must define every value on BUILDER before SPEC
     * calls build; moving SPEC above CONFIG would build a spec with none of the values.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final Config CONFIG = new Config(BUILDER);
    public static final ModConfigSpec SPEC = BUILDER.build();

    public final ModConfigSpec.ConfigValue<List<? extends String>> SHIPPING_ITEMS;
    public final ModConfigSpec.ConfigValue<String> STORE_ITEM_1;
    public final ModConfigSpec.ConfigValue<String> STORE_ITEM_2;
    public final ModConfigSpec.ConfigValue<String> STORE_ITEM_3;
    public final ModConfigSpec.ConfigValue<String> STORE_ITEM_4;
    public final ModConfigSpec.ConfigValue<String> STORE_ITEM_5;
    public final ModConfigSpec.IntValue STORE_PRICE_1;
    public final ModConfigSpec.IntValue STORE_PRICE_2;
    public final ModConfigSpec.IntValue STORE_PRICE_3;
    public final ModConfigSpec.IntValue STORE_PRICE_4;
    public final ModConfigSpec.IntValue STORE_PRICE_5;
    public final ModConfigSpec.ConfigValue<String> PLOT_CURRENCY;
    public final ModConfigSpec.ConfigValue<String> PLOT_CURRENCY_NAME;
    public final ModConfigSpec.IntValue PLOT_RENT_INTERVAL_MINUTES;
    public final ModConfigSpec.DoubleValue BASE_PLOT_PRICE;
    public final ModConfigSpec.ConfigValue<List<? extends Number>> ONBOARDING_SPAWN_POSITION;
    public final ModConfigSpec.ConfigValue<List<? extends Number>> ONBOARDING_SPAWN_ANGLE;

    /**
     * Starts as an empty immutable list so code that reads it before the first load iterates
     * nothing instead of meeting null.
     */
    public static List<Item> shippingItems = List.of();
    public static Item storeItem1, storeItem2, storeItem3, storeItem4, storeItem5;
    public static int price1, price2, price3, price4, price5;
    public static Item plotCurrency;
    public static String plotCurrencyName;
    /**
     * Filled from an IntValue, so after a load it always holds at least 1; it stays null until
     * then.
     */
    public static Integer plotRentIntervalMinutes;
    public static double basePlotPrice;
    public static Vec3 onboardingSpawnPosition;
    public static Vec2 onboardingSpawnAngle;

    private Config(ModConfigSpec.Builder builder) {
        builder.comment("Shipping and shop").push("shop");
        // The supplier gives the value for a newly added entry, and isItemId checks each entry.
        SHIPPING_ITEMS = builder.comment("Item ids the shipping form accepts, one point per item")
                .defineListAllowEmpty("shippingItems", List.of("minecraft:wheat", "minecraft:carrot", "minecraft:potato"), () -> "minecraft:wheat", Config::isItemId);
        STORE_ITEM_1 = builder.define("storeItem1", "minecraft:diamond");
        STORE_ITEM_2 = builder.define("storeItem2", "minecraft:emerald");
        STORE_ITEM_3 = builder.define("storeItem3", "minecraft:iron_ingot");
        STORE_ITEM_4 = builder.define("storeItem4", "minecraft:gold_ingot");
        STORE_ITEM_5 = builder.define("storeItem5", "minecraft:bread");
        STORE_PRICE_1 = builder.defineInRange("storePrice1", 100, 0, Integer.MAX_VALUE);
        STORE_PRICE_2 = builder.defineInRange("storePrice2", 50, 0, Integer.MAX_VALUE);
        STORE_PRICE_3 = builder.defineInRange("storePrice3", 20, 0, Integer.MAX_VALUE);
        STORE_PRICE_4 = builder.defineInRange("storePrice4", 30, 0, Integer.MAX_VALUE);
        STORE_PRICE_5 = builder.defineInRange("storePrice5", 5, 0, Integer.MAX_VALUE);
        builder.pop();

        builder.comment("Plots").push("plots");
        PLOT_CURRENCY = builder.comment("Item id paid for plots").define("plotCurrency", "minecraft:emerald");
        PLOT_CURRENCY_NAME = builder.comment("Text shown after amounts of the plot currency").define("plotCurrencyName", " emeralds");
        // The default of 10080 minutes is seven days (10080 / 60 / 24).
        PLOT_RENT_INTERVAL_MINUTES = builder.comment("Minutes between two upkeep payments")
                .defineInRange("plotRentIntervalMinutes", 10080, 1, Integer.MAX_VALUE);
        BASE_PLOT_PRICE = builder.comment("Price per two blocks of plot area")
                .defineInRange("basePlotPrice", 1.0, 0.0, Double.MAX_VALUE);
        builder.pop();

        builder.comment("Onboarding").push("onboarding");
        // onLoad reads only the first three entries, as x, y and z.
        ONBOARDING_SPAWN_POSITION = builder.comment("x, y, z a new player is sent to on first login")
                .defineListAllowEmpty("spawnPosition", List.of(0.5, 64.0, 0.5), () -> 0.0, Config::isNumber);
        ONBOARDING_SPAWN_ANGLE = builder.comment("yaw, pitch a new player faces on first login")
                .defineListAllowEmpty("spawnAngle", List.of(0.0, 0.0), () -> 0.0, Config::isNumber);
        builder.pop();
    }

    /**
     * isItemId checks the id's syntax only, so a well-formed id naming no registered item passes
     * validation. itemsOf later drops that entry, and itemOf maps it to AIR.
     */
    private static boolean isItemId(Object o) {
        return o instanceof String s && ResourceLocation.tryParse(s) != null;
    }

    private static boolean isNumber(Object o) {
        return o instanceof Number;
    }

    /**
     * Unknown or malformed ids give AIR, which the shop and shipping code treat as "not set".
     */
    static Item itemOf(String id) {
        // tryParse gives null instead of throwing on a malformed id. The null case is handled
        // here, before the registry lookup.
        ResourceLocation location = ResourceLocation.tryParse(id);
        return location == null ? Items.AIR : BuiltInRegistries.ITEM.get(location);
    }

    /**
     * Entries that resolve to AIR are left out, so the result may be shorter than the configured
     * list. For example, ["minecraft:wheat", "not an id!"] gives just [wheat]. The list returned
     * by toList is unmodifiable.
     */
    static List<Item> itemsOf(List<? extends String> ids) {
        return ids.stream().map(Config::itemOf).filter(item -> item != Items.AIR).toList();
    }

    /**
     * Subscribed on the mod bus. Both ModConfigEvent.Loading and ModConfigEvent.Reloading are
     * subclasses, so an edited config file refreshes every copy below.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        shippingItems = itemsOf(CONFIG.SHIPPING_ITEMS.get());
        storeItem1 = itemOf(CONFIG.STORE_ITEM_1.get());
        storeItem2 = itemOf(CONFIG.STORE_ITEM_2.get());
        storeItem3 = itemOf(CONFIG.STORE_ITEM_3.get());
        storeItem4 = itemOf(CONFIG.STORE_ITEM_4.get());
        storeItem5 = itemOf(CONFIG.STORE_ITEM_5.get());
        // IntValue.get returns an Integer, which is unboxed here; the range check keeps each price
        // between 0 and Integer.MAX_VALUE.
        price1 = CONFIG.STORE_PRICE_1.get();
        price2 = CONFIG.STORE_PRICE_2.get();
        price3 = CONFIG.STORE_PRICE_3.get();
        price4 = CONFIG.STORE_PRICE_4.get();
        price5 = CONFIG.STORE_PRICE_5.get();
        plotCurrency = itemOf(CONFIG.PLOT_CURRENCY.get());
        plotCurrencyName = CONFIG.PLOT_CURRENCY_NAME.get();
        plotRentIntervalMinutes = CONFIG.PLOT_RENT_INTERVAL_MINUTES.get();
        basePlotPrice = CONFIG.BASE_PLOT_PRICE.get();
        List<? extends Number> pos = CONFIG.ONBOARDING_SPAWN_POSITION.get();
        onboardingSpawnPosition = new Vec3(pos.get(0).doubleValue(), pos.get(1).doubleValue(), pos.get(2).doubleValue());
        List<? extends Number> angle = CONFIG.ONBOARDING_SPAWN_ANGLE.get();
        // The stored numbers may be any Number type, so they are narrowed to float for Vec2;
        // onboarding reads yaw from index 0 and pitch from index 1.
        onboardingSpawnAngle = new Vec2(angle.get(0).floatValue(), angle.get(1).floatValue());
    }
}
