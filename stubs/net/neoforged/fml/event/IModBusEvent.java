// Stand-in for FML 4's net.neoforged.fml.event.IModBusEvent (host API, not rebuilt).
package net.neoforged.fml.event;

public interface IModBusEvent {
}
