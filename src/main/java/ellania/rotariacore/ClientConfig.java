package ellania.rotariacore;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * The client's copy of the shop and shipping values, replaced whenever the server sends a
 * ConfigSync. Until the first sync the lists are empty and every store item is AIR.
 */
public class ClientConfig {
    public static List<Item> shippingItems = List.of();
    public static Item storeItem1 = Items.AIR, storeItem2 = Items.AIR, storeItem3 = Items.AIR, storeItem4 = Items.AIR, storeItem5 = Items.AIR;
    public static int price1, price2, price3, price4, price5;

    public static void updateFromServer(List<String> shippingItemIds,
                                        String item1, String item2, String item3, String item4, String item5,
                                        int p1, int p2, int p3, int p4, int p5) {
        shippingItems = Config.itemsOf(shippingItemIds);
        storeItem1 = Config.itemOf(item1);
        storeItem2 = Config.itemOf(item2);
        storeItem3 = Config.itemOf(item3);
        storeItem4 = Config.itemOf(item4);
        storeItem5 = Config.itemOf(item5);
        price1 = p1;
        price2 = p2;
        price3 = p3;
        price4 = p4;
        price5 = p5;
    }

    /**
     * Index 0 to 4, in the order of the shop's buy buttons.
     */
    public static Item storeItem(int index) {
        return switch (index) {
            case 0 -> storeItem1;
            case 1 -> storeItem2;
            case 2 -> storeItem3;
            case 3 -> storeItem4;
            case 4 -> storeItem5;
            default -> Items.AIR;
        };
    }
}
