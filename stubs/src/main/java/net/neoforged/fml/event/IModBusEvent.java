// Stand-in for NeoForge's mod loader (not served here): marks events fired on the mod bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
