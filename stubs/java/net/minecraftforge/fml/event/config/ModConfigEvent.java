// Stand-in for Forge's ModConfigEvent: fired when a config loads and when it reloads.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;

public class ModConfigEvent extends Event {
}
