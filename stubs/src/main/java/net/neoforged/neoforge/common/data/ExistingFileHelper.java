// Stand-in for NeoForge (not served here): data generation's check of existing resources; nothing is checked here.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
