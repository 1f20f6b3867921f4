// Stand-in for App Inventor's EventDispatcher: offers an event to the form under each registered name.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
    private static final Map<String, Set<String>> registry = new HashMap<>();

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        // form is ignored, so one registry serves all forms, unlike App Inventor, which keeps one
        // per delegate.
        registry.computeIfAbsent(eventName, k -> new LinkedHashSet<>()).add(componentName);
    }

    public static boolean dispatchEvent(Form form, Component component, String eventName, Object... args) {
        for (String componentName : registry.getOrDefault(eventName, Set.of())) {
            if (form.dispatchEvent(component, componentName, eventName, args)) {
                return true;
            }
        }
        return false;
    }
}
