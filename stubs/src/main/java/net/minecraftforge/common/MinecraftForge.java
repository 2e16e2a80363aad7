// Stand-in for Forge's MinecraftForge and its event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Object> targets = new ArrayList<>();

        public void register(Object target) { targets.add(target); }

        /**
         * Accepts only LivingAttackEvent and finds handlers by reflection on every post; Forge
         * binds them when register is called.
         */
        public boolean post(LivingAttackEvent event) {
            try {
                for (Object target : targets)
                    for (Method method : target.getClass().getMethods())
                        if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
                            method.invoke(target, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return event.isCanceled();
        }
    }
}
