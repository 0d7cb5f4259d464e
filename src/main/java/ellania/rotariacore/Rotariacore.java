/*
 * Declares the mod's blocks, items, sounds, menu types, block entity type and creative tab as
 * NeoForge deferred registry entries, and hooks up setup, data generation and client rendering.
 * Each static field holds a deferred entry whose supplier runs only after the constructor attaches
 * its register to the mod event bus and the game fires the registry events. So a supplier may call
 * get() on another entry only if that entry's registry is filled first: blocks are filled before
 * items, and the crop blocks reach forward to items through suppliers. Once registration is done,
 * the lifecycle listeners log, data generation adds an advancement provider, and the nested
 * client-only subscriber sets cutout render layers and binds the lecturn map renderer.
 */
package ellania.rotariacore;

import ellania.rotariacore.advancements.RotariaAdvancements;
import ellania.rotariacore.blocks.LecturnMapBlock;
import ellania.rotariacore.blocks.LecturnMapBlockEntity;
import ellania.rotariacore.blocks.LecturnMapBlockRenderer;
import ellania.rotariacore.blocks.PlotBoundaryBlock;
import ellania.rotariacore.blocks.RichSoilBlock;
import ellania.rotariacore.blocks.RotariaCropBlock;
import ellania.rotariacore.capes.CapeRegistry;
import ellania.rotariacore.events.CommonEvents;
import ellania.rotariacore.items.AndesiteSpatulaItem;
import ellania.rotariacore.items.AndesiteWhiskItem;
import ellania.rotariacore.items.AurariteStaffItem;
import ellania.rotariacore.items.BasinShieldItem;
import ellania.rotariacore.items.BrassSpatulaItem;
import ellania.rotariacore.items.BrassWhiskItem;
import ellania.rotariacore.items.BreezeLanternItem;
import ellania.rotariacore.items.BurgerCrownHelmet;
import ellania.rotariacore.items.CanItem;
import ellania.rotariacore.items.CannedNoodlesItem;
import ellania.rotariacore.items.CraftingItem;
import ellania.rotariacore.items.CrystalSeedItem;
import ellania.rotariacore.items.CustomWrenchItem;
import ellania.rotariacore.items.DrillItem;
import ellania.rotariacore.items.InventoryItem;
import ellania.rotariacore.items.LungeSwordItem;
import ellania.rotariacore.items.MirrorShieldItem;
import ellania.rotariacore.items.PizzaCutterItem;
import ellania.rotariacore.items.ReachSwordItem;
import ellania.rotariacore.menus.ItemMenu;
import ellania.rotariacore.menus.LeaderboardMenu;
import ellania.rotariacore.menus.ShopMenu;

import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Rotariacore.MODID)
public class Rotariacore {
    /**
     * Namespace for every entry and resource location below, so the lunge sword sound becomes
     * rotariacore:item.lunge_sword.use.
     */
    public static final String MODID = "rotariacore";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each register only collects suppliers here. Nothing is created until the constructor calls
     * register(modEventBus) on it, and a register that is never attached leaves its entries
     * unresolved, so get() on them would throw.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK,MODID);
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT,MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MODID);
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL,MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES  = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, MODID);

    /**
     * Variable-range sound events scale how far they can be heard with the volume they are played
     * at, instead of using a fixed range.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> LUNGE_SWORD_USE = SOUND_EVENTS.register("item.lunge_sword.use",() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID,"item.lunge_sword.use")));
    /**
     * The registry name is item.shield_block even though the field is named for the mirror shield,
     * so the sounds definition must use that key.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MIRROR_SHIELD_BLOCK = SOUND_EVENTS.register("item.shield_block",() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID,"item.shield_block")));
    public static final DeferredHolder<SoundEvent, SoundEvent> SCYTHE_SWING = SOUND_EVENTS.register("item.scythe",() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID,"item.scythe")));


    /**
     * noOcclusion stops the block from hiding neighbouring faces, which a block that is not a full
     * opaque cube needs to avoid see-through gaps in the world.
     */
    public static final DeferredHolder<Block, PlotBoundaryBlock> PLOT_BOUNDARY = BLOCKS.register("plot_boundary", () -> new PlotBoundaryBlock(BlockBehaviour.Properties.of().noOcclusion()));
    public static final DeferredHolder<Block, LecturnMapBlock> LECTURN_MAP = BLOCKS.register("lecturn_map", () -> new LecturnMapBlock(BlockBehaviour.Properties.of().sound(SoundType.WOOD).noOcclusion()));
    // Gem and nugget items are declared further down, so they are referenced through the class name.
    public static final DeferredHolder<Block, RotariaCropBlock> AURARITE_CROP = BLOCKS.register("aurarite", () -> new RotariaCropBlock(Rotariacore.AURARITE_GEM::get,Rotariacore.AURARITE_NUGGET::get, BlockBehaviour.Properties.ofFullCopy(Blocks.TORCHFLOWER_CROP).noOcclusion().sound(SoundType.AMETHYST_CLUSTER)));
    /**
     * Like the aurarite crop above, the gem and nugget are handed over as suppliers. The item
     * registry is filled after the block registry, so calling get() on them while blocks are being
     * created would fail. All five crops copy torchflower crop properties and swap in the amethyst
     * cluster sound.
     */
    public static final DeferredHolder<Block, RotariaCropBlock> GRAVITITE_CROP = BLOCKS.register("gravitite", () -> new RotariaCropBlock(Rotariacore.GRAVITITE_GEM::get,Rotariacore.GRAVITITE_NUGGET::get, BlockBehaviour.Properties.ofFullCopy(Blocks.TORCHFLOWER_CROP).noOcclusion().sound(SoundType.AMETHYST_CLUSTER)));
    public static final DeferredHolder<Block, RotariaCropBlock> NOVITE_CROP = BLOCKS.register("novite", () -> new RotariaCropBlock(Rotariacore.NOVITE_GEM::get,Rotariacore.NOVITE_NUGGET::get, BlockBehaviour.Properties.ofFullCopy(Blocks.TORCHFLOWER_CROP).noOcclusion().sound(SoundType.AMETHYST_CLUSTER)));
    public static final DeferredHolder<Block, RotariaCropBlock> PULSARITE_CROP = BLOCKS.register("pulsarite", () -> new RotariaCropBlock(Rotariacore.PULSARITE_GEM::get,Rotariacore.PULSARITE_NUGGET::get, BlockBehaviour.Properties.ofFullCopy(Blocks.TORCHFLOWER_CROP).noOcclusion().sound(SoundType.AMETHYST_CLUSTER)));
    public static final DeferredHolder<Block, RotariaCropBlock> VITRITIE_CROP = BLOCKS.register("vitritie", () -> new RotariaCropBlock(Rotariacore.VITRITIE_GEM::get,Rotariacore.VITRITIE_NUGGET::get, BlockBehaviour.Properties.ofFullCopy(Blocks.TORCHFLOWER_CROP).noOcclusion().sound(SoundType.AMETHYST_CLUSTER)));

    /**
     * Reuses the five amethyst block sounds at full volume and varies only the pitch, so each gem
     * block sounds like amethyst in a different key.
     */
    private static SoundType gemSound(float pitch) {
        return new SoundType(1.0f, pitch, SoundEvents.AMETHYST_BLOCK_BREAK, SoundEvents.AMETHYST_BLOCK_STEP, SoundEvents.AMETHYST_BLOCK_PLACE, SoundEvents.AMETHYST_BLOCK_HIT, SoundEvents.AMETHYST_BLOCK_FALL);
    }
    /**
     * Hardness and blast resistance are both 1.5. requiresCorrectToolForDrops means breaking the
     * block with the wrong tool yields no drop.
     */
    private static BlockBehaviour.Properties gemBlockProps(float pitch) {
        return BlockBehaviour.Properties.of().sound(gemSound(pitch)).strength(1.5F, 1.5F).requiresCorrectToolForDrops();
    }

    /**
     * The pitches give the gem blocks distinct tones: novite at 0.2 is the deepest and pulsarite
     * at 1.7 the highest, with gravitite 0.7, aurarite 1.2 and vitritie 1.4 in between.
     */
    public static final DeferredHolder<Block, Block> AURARITE_BLOCK = BLOCKS.register("aurarite_block", () -> new Block(gemBlockProps(1.2f)));
    public static final DeferredHolder<Block, Block> GRAVITITE_BLOCK = BLOCKS.register("gravitite_block", () -> new Block(gemBlockProps(0.7f)));
    public static final DeferredHolder<Block, Block> NOVITE_BLOCK = BLOCKS.register("novite_block", () -> new Block(gemBlockProps(0.2f)));
    public static final DeferredHolder<Block, Block> PULSARITE_BLOCK = BLOCKS.register("pulsarite_block", () -> new Block(gemBlockProps(1.7f)));
    public static final DeferredHolder<Block, Block> VITRITIE_BLOCK = BLOCKS.register("vitritie_block", () -> new Block(gemBlockProps(1.4f)));

    /**
     * Copies every farmland property, including hardness and sound, so the soil behaves like
     * farmland apart from what RichSoilBlock overrides.
     */
    public static final DeferredHolder<Block, RichSoilBlock> RICH_SOIL = BLOCKS.register("rich_soil", () -> new RichSoilBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND)));

    /**
     * Block items call get() on their block inside the supplier, which is safe because blocks are
     * registered before items. Each item must use the same registry name as its block so the block
     * drops and picks as this item.
     */
    public static final DeferredItem<BlockItem> LECTURN_MAP_ITEM = ITEMS.register("lecturn_map", () -> new BlockItem(LECTURN_MAP.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> PLOT_BOUNDARY_ITEM = ITEMS.register("plot_boundary", () -> new BlockItem(PLOT_BOUNDARY.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> AURARITE_BLOCK_ITEM = ITEMS.register("aurarite_block", () -> new BlockItem(AURARITE_BLOCK.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> GRAVITITE_BLOCK_ITEM = ITEMS.register("gravitite_block", () -> new BlockItem(GRAVITITE_BLOCK.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> NOVITE_BLOCK_ITEM = ITEMS.register("novite_block", () -> new BlockItem(NOVITE_BLOCK.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> PULSARITE_BLOCK_ITEM = ITEMS.register("pulsarite_block", () -> new BlockItem(PULSARITE_BLOCK.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> VITRITIE_BLOCK_ITEM = ITEMS.register("vitritie_block", () -> new BlockItem(VITRITIE_BLOCK.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> RICH_SOIL_ITEM = ITEMS.register("rich_soil", () -> new BlockItem(RICH_SOIL.get(), new Item.Properties()));

    /**
     * Plain crafting materials built with the default constructor reference, so they carry no
     * custom properties set here.
     */
    public static final DeferredItem<CraftingItem> AURARITE_GEM = ITEMS.register("aurarite_gem", CraftingItem::new);
    public static final DeferredItem<CraftingItem> GRAVITITE_GEM = ITEMS.register("gravitite_gem", CraftingItem::new);
    public static final DeferredItem<CraftingItem> NOVITE_GEM = ITEMS.register("novite_gem", CraftingItem::new);
    public static final DeferredItem<CraftingItem> PULSARITE_GEM = ITEMS.register("pulsarite_gem", CraftingItem::new);
    public static final DeferredItem<CraftingItem> VITRITIE_GEM = ITEMS.register("vitritie_gem", CraftingItem::new);

    public static final DeferredItem<CraftingItem> END_SUBSTRATE = ITEMS.register("end_substrate", CraftingItem::new);
    public static final DeferredItem<CraftingItem> PURE_END_SUBSTRATE = ITEMS.register("pure_end_substrate", CraftingItem::new);
    public static final DeferredItem<CraftingItem> ENDSTONE_DUST = ITEMS.register("endstone_dust", CraftingItem::new);
    public static final DeferredItem<CraftingItem> WASHED_ENDSTONE_DUST = ITEMS.register("washed_endstone_dust", CraftingItem::new);
    public static final DeferredItem<CraftingItem> PRECIOUS_ENDSTONE_DUST = ITEMS.register("precious_endstone_dust", CraftingItem::new);
    public static final DeferredItem<CraftingItem> WASHED_PRECIOUS_ENDSTONE_DUST = ITEMS.register("washed_precious_endstone_dust", CraftingItem::new);

    /**
     * Nuggets double as seeds: each CrystalSeedItem places its matching crop block, which closes
     * the loop with the crops' nugget suppliers above.
     */
    public static final DeferredItem<BlockItem> AURARITE_NUGGET = ITEMS.register("aurarite_nugget", () -> new CrystalSeedItem(AURARITE_CROP.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> GRAVITITE_NUGGET = ITEMS.register("gravitite_nugget", () -> new CrystalSeedItem(GRAVITITE_CROP.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> NOVITE_NUGGET = ITEMS.register("novite_nugget", () -> new CrystalSeedItem(NOVITE_CROP.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> PULSARITE_NUGGET = ITEMS.register("pulsarite_nugget", () -> new CrystalSeedItem(PULSARITE_CROP.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> VITRITIE_NUGGET = ITEMS.register("vitritie_nugget", () -> new CrystalSeedItem(VITRITIE_CROP.get(), new Item.Properties()));

    /**
     * Limited to a stack of one, which keeps each shipping form a separate stack.
     */
    public static final Supplier<Item> SHIPPING_FORM = ITEMS.register("shipping_form", () -> new InventoryItem(new Item.Properties().stacksTo(1)));

    /**
     * Attack damage and speed modifiers are computed from netherite tier values, while the tier
     * passed to the constructor (diamond) is used separately by the item itself. The speed of -2.8
     * yields an attack speed of 1.2.
     */
    public static final Supplier<Item> WHISK_DRILL = ITEMS.register("whisk_drill", () -> new DrillItem(Tiers.DIAMOND,new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.EPIC).attributes(PickaxeItem.createAttributes(Tiers.NETHERITE, 1.0F, -2.8F))));
    public static final Supplier<Item> PIZZA_CUTTER_AXE = ITEMS.register("pizza_cutter_axe", () -> new PizzaCutterItem(Tiers.DIAMOND,new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.EPIC).attributes(AxeItem.createAttributes(Tiers.NETHERITE, 1.0F, -2.8F))));

    /**
     * SwordItem.createAttributes adds the tier's attack bonus to the given damage: with netherite,
     * 3 + 4 gives a modifier of 7, shown as 8 damage. The speed of -2.4 from the base 4 leaves 1.6
     * attacks per second.
     */
    public static final Supplier<Item> LUNGE_SWORD = ITEMS.register("lunge_sword", () -> new LungeSwordItem(Tiers.DIAMOND,new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.EPIC).attributes(SwordItem.createAttributes(Tiers.NETHERITE, 3, -2.4F))));
    /**
     * Attributes come from ReachSwordItem's own createAttributes, with 2 extra damage over the
     * netherite tier bonus.
     */
    public static final Supplier<Item> REACH_SWORD = ITEMS.register("reach_sword", () -> new ReachSwordItem(Tiers.DIAMOND,new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.EPIC).attributes(ReachSwordItem.createAttributes(Tiers.NETHERITE, 2, -2.4F))));


    /**
     * The andesite tools use iron for both the constructor tier and their attributes, and the
     * brass ones use diamond. This keeps each attack bonus matched to its tier and marks the brass
     * versions as the higher grade by rarity.
     */
    public static final Supplier<Item> ANDESITE_SPATULA = ITEMS.register("andesite_spatula", () -> new AndesiteSpatulaItem(Tiers.IRON,new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.RARE).attributes(ShovelItem.createAttributes(Tiers.IRON, 1.0F, -2.8F))));
    public static final Supplier<Item> BRASS_SPATULA = ITEMS.register("brass_spatula", () -> new BrassSpatulaItem(Tiers.DIAMOND,new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.EPIC).attributes(ShovelItem.createAttributes(Tiers.DIAMOND, 1.0F, -2.8F))));


    public static final Supplier<Item> BASIN_SHIELD = ITEMS.register("basin_shield", () -> new BasinShieldItem(new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.RARE)));
    /**
     * Explicit durability gives the mirror shield a damage bar, unlike the basin shield, which
     * sets none here.
     */
    public static final Supplier<Item> MIRROR_SHIELD = ITEMS.register("mirror_shield", () -> new MirrorShieldItem(new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.EPIC).durability(2015)));


    public static final Supplier<Item> BRASS_WHISK = ITEMS.register("brass_whisk", () -> new BrassWhiskItem(Tiers.DIAMOND,new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.EPIC).attributes(HoeItem.createAttributes(Tiers.DIAMOND, 1.0F, -2.8F))));
    public static final Supplier<Item> ANDESITE_WHISK = ITEMS.register("andesite_whisk", () -> new AndesiteWhiskItem(Tiers.IRON,new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.RARE).attributes(HoeItem.createAttributes(Tiers.IRON, 1.0F, -2.8F))));

    /**
     * These three items stack to 64, unlike the single-stack tools and weapons.
     */
    public static final Supplier<Item> CAN = ITEMS.register("can", () -> new CanItem(new Item.Properties().stacksTo(64).fireResistant().rarity(Rarity.RARE)));
    public static final Supplier<Item> CANNED_NOODLES = ITEMS.register("canned_noodles", () -> new CannedNoodlesItem(new Item.Properties().stacksTo(64).fireResistant().rarity(Rarity.RARE)));
    public static final Supplier<Item> CUSTOM_WRENCH = ITEMS.register("custom_wrench", () -> new CustomWrenchItem(new Item.Properties().stacksTo(64).fireResistant().rarity(Rarity.RARE)));

    public static final Supplier<Item> AURARITE_STAFF = ITEMS.register("aurarite_staff", () -> new AurariteStaffItem(new Item.Properties().stacksTo(1).fireResistant().rarity(Rarity.RARE)));
    /**
     * The only tool here that is not fire-resistant, so it burns in lava or fire like a normal
     * item.
     */
    public static final Supplier<Item> BREEZE_LANTERN = ITEMS.register("breeze_lantern", () -> new BreezeLanternItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)));

    /**
     * Uses the vanilla diamond armor material directly, so protection and toughness match a
     * diamond helmet unless BurgerCrownHelmet changes them.
     */
    public static final DeferredHolder<Item, BurgerCrownHelmet> BURGER_CROWN_HELMET = ITEMS.register("burger_crown_helmet", () -> new BurgerCrownHelmet(ArmorMaterials.DIAMOND, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1)));

    /**
     * The block entity type is bound to the lecturn map block alone, so only that block can host a
     * LecturnMapBlockEntity. Passing null as the data-fixer type means no data fixer is attached.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LecturnMapBlockEntity>> LECTURN_MAP_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("lecturn_map", () -> BlockEntityType.Builder.of(LecturnMapBlockEntity::new, LECTURN_MAP.get()).build(null));

    /**
     * IMenuTypeExtension.create builds a menu type whose factory also receives the extra network
     * buffer sent when the menu is opened. The shop and leaderboard menus below use plain MenuType
     * with the vanilla feature set and get no such data.
     */
    public static final Supplier<MenuType<ItemMenu>> SHIPPING_MENU = MENUS.register("item_menu", () -> IMenuTypeExtension.create(ItemMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<ShopMenu>> SHOP_MENU = MENUS.register("shop_menu",() -> new MenuType<>(ShopMenu::new, FeatureFlags.VANILLA_SET));
    public static final DeferredHolder<MenuType<?>, MenuType<LeaderboardMenu>> LEADERBOARD_MENU = MENUS.register("leaderboard_menu",() -> new MenuType<>(LeaderboardMenu::new, FeatureFlags.VANILLA_SET));

    /**
     * The icon is a supplier, so the pizza cutter axe is looked up only when the tab is first
     * drawn, after registration. Items appear in the tab in exactly the order they are accepted
     * below, grouped as weapons, tools, wearables, food, utility blocks, nuggets, gems, gem
     * blocks, soil and end materials.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ROTARIA_TAB = CREATIVE_TABS.register("rotaria", () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.rotariacore.rotaria")).icon(() -> new ItemStack(PIZZA_CUTTER_AXE.get())).displayItems((parameters, output) -> {
        output.accept(LUNGE_SWORD.get());
        output.accept(REACH_SWORD.get());
        output.accept(MIRROR_SHIELD.get());
        output.accept(BASIN_SHIELD.get());
        output.accept(BREEZE_LANTERN.get());

        output.accept(WHISK_DRILL.get());
        output.accept(PIZZA_CUTTER_AXE.get());

        output.accept(ANDESITE_SPATULA.get());
        output.accept(BRASS_SPATULA.get());
        output.accept(ANDESITE_WHISK.get());
        output.accept(BRASS_WHISK.get());
        output.accept(CUSTOM_WRENCH.get());
        output.accept(AURARITE_STAFF.get());

        output.accept(BURGER_CROWN_HELMET.get());

        output.accept(CAN.get());
        output.accept(CANNED_NOODLES.get());

        output.accept(SHIPPING_FORM.get());
        // Only items reach the tab, so blocks such as the crops, which have no item of their own,
        // stay out of it.
        output.accept(PLOT_BOUNDARY_ITEM.get());

        output.accept(AURARITE_NUGGET.get());
        output.accept(GRAVITITE_NUGGET.get());
        output.accept(NOVITE_NUGGET.get());
        output.accept(PULSARITE_NUGGET.get());
        output.accept(VITRITIE_NUGGET.get());

        output.accept(AURARITE_GEM.get());
        output.accept(GRAVITITE_GEM.get());
        output.accept(NOVITE_GEM.get());
        output.accept(PULSARITE_GEM.get());
        output.accept(VITRITIE_GEM.get());

        output.accept(AURARITE_BLOCK_ITEM.get());
        output.accept(GRAVITITE_BLOCK_ITEM.get());
        output.accept(NOVITE_BLOCK_ITEM.get());
        output.accept(PULSARITE_BLOCK_ITEM.get());
        output.accept(VITRITIE_BLOCK_ITEM.get());

        output.accept(RICH_SOIL_ITEM.get());

        output.accept(END_SUBSTRATE.get());
        output.accept(PURE_END_SUBSTRATE.get());
        output.accept(ENDSTONE_DUST.get());
        output.accept(WASHED_ENDSTONE_DUST.get());
        output.accept(PRECIOUS_ENDSTONE_DUST.get());
        output.accept(WASHED_PRECIOUS_ENDSTONE_DUST.get());
    }).build());


    /**
     * NeoForge calls this during mod loading with the mod event bus. All deferred registers must
     * be attached here, before the registry events fire, or their entries are never created.
     */
    public Rotariacore(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onGatherData);
        // Capability registration is delegated to CommonEvents on the mod bus, alongside the two
        // instance listeners.
        modEventBus.addListener(CommonEvents::registerCapabilities);

        // Attachment order does not control creation order: the game fires the block registry
        // event before the item one, which is why the item suppliers can call get() on blocks.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        SOUND_EVENTS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        ARMOR_MATERIALS.register(modEventBus);

        MENUS.register(modEventBus);

        CapeRegistry.initialize();

        // The config is registered as COMMON, so one copy applies to both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Registers this instance on the game event bus, not the mod bus, which is where the
        // instance method onServerStarting receives ServerStartingEvent.
        NeoForge.EVENT_BUS.register(this);
    }

    /**
     * Runs after all registries are filled. The second log line looks up the registry key of
     * vanilla dirt.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("COMMON SETUP");
        LOGGER.info("DIRT BLOCK KEY >> {}", BuiltInRegistries.BLOCK.getKey(Blocks.DIRT));
    }

    /**
     * Adds the advancement provider only when server data is requested. RotariaAdvancements
     * generates the advancement files under the pack output.
     */
    private void onGatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        generator.addProvider(event.includeServer(), new AdvancementProvider(output, event.getLookupProvider(), event.getExistingFileHelper(), List.of(new RotariaAdvancements())));
    }

    /**
     * The CLIENT value keeps this class from loading on a dedicated server, so client-only classes
     * such as Minecraft and the render types are never touched there. Its static methods subscribe
     * to the mod bus.
     */
    @EventBusSubscriber(modid = MODID,value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class ModClientEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("CLIENT SETUP");
            LOGGER.info("User: {}", Minecraft.getInstance().getUser().getName());

            // Cutout renders fully transparent texture pixels as holes. Without it, these blocks
            // would draw those pixels as solid, so the boundary, lectern and crop textures would
            // show opaque backgrounds.
            ItemBlockRenderTypes.setRenderLayer(PLOT_BOUNDARY.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(LECTURN_MAP.get(), RenderType.cutout());

            ItemBlockRenderTypes.setRenderLayer(AURARITE_CROP.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(GRAVITITE_CROP.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(NOVITE_CROP.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(PULSARITE_CROP.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(VITRITIE_CROP.get(), RenderType.cutout());
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Connects the block entity type to its renderer. The provider ignores the context and
            // creates a fresh LecturnMapBlockRenderer each time it is invoked.
            event.registerBlockEntityRenderer(LECTURN_MAP_BLOCK_ENTITY.get(), (context) -> new LecturnMapBlockRenderer());
        }
    }

    /**
     * Picked up through NeoForge.EVENT_BUS.register(this) in the constructor, and fires when a
     * server, integrated or dedicated, begins starting.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("SERVER STARTING");
    }

}
