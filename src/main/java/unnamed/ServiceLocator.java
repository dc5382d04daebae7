package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Hands out the service registered for a type; registering null takes it away. */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = Collections.synchronizedMap(new HashMap<>());

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
