// Stand-in for Forge's IEventBus and its EventBus: listeners by event type and priority.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.event.RegistryEvent;

public class IEventBus {
    private record Listener(EventPriority priority, Class<?> type, Class<?> generic, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer) {
        add(new Listener(priority, type, null, (Consumer<Event>) consumer));
    }

    /** Registers the static @SubscribeEvent methods of a subscriber class. */
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers())) continue;
            method.setAccessible(true);
            Type param = method.getGenericParameterTypes()[0];
            Class<?> generic = null;
            if (param instanceof ParameterizedType p) {
                Type arg = p.getActualTypeArguments()[0];
                generic = (Class<?>) (arg instanceof ParameterizedType a ? a.getRawType() : arg);
            }
            add(new Listener(subscribe.priority(), method.getParameterTypes()[0], generic, event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Listener " + method + " failed", e.getCause());
                }
            }));
        }
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /** Posts an event to its listeners; true if it was cancelled. */
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            // Later listeners still get the event after one cancels it, unlike Forge, where only
            // listeners that receive cancelled events do.
            if (!listener.type.isInstance(event)) continue;
            // Only RegistryEvent.Register is filtered by its generic type; Forge filters every
            // generic event this way.
            if (listener.generic != null && event instanceof RegistryEvent.Register<?> register && register.type != listener.generic) continue;
            listener.handler.accept(event);
        }
        return event.isCanceled();
    }
}
