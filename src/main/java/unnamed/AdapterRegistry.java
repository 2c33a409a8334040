/*
 * Classifies a LifecycleObserver class as call type 1 or 2 and memoizes the answer per class in
 * the static callTypeCache. Type 2 means infoCache holds an entry for the class: either a factory
 * built from a matching generated constructor, or a list merged from its observer supertypes'
 * entries. Type 1 means no adapter was found and either the class declares @OnLifecycleEvent
 * methods or some observer supertype resolves to 1. When supertypes are consulted, each is
 * resolved and cached before the class itself.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class AdapterRegistry {
    public static final HashMap callTypeCache = new HashMap();
    public static final HashMap infoCache = new HashMap();

    /**
     * Passes the observer to the constructor reflectively. Each of the three checked reflection
     * exceptions is wrapped in a RuntimeException, and an exception thrown by the constructor
     * itself arrives as the cause of the InvocationTargetException.
     */
    public static void instantiateAdapter(Constructor constructor, LifecycleObserver observer) {
        try {
            constructor.newInstance(observer);
            // the created instance is never of a usable adapter type
            throw new ClassCastException();
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        } catch (InstantiationException ex) {
            throw new RuntimeException(ex);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex);
        }
    }

    public static int resolveObserverType(Class klass) {
        // A cached entry short-circuits the class-loading probe and the method scan, so each class
        // is examined only while it has no entry.
        Integer ladt = (Integer) callTypeCache.get(klass);
        if (ladt != null) {
            return ladt;
        }
        String canonicalName = klass.getCanonicalName();
        int type = 1;
        // Local and anonymous classes have no canonical name, so they skip every probe and are
        // cached as type 1.
        if (canonicalName != null) {
            ArrayList list = null;
            Constructor ctor;
            try {
                Package pkg = klass.getPackage();
                String name = klass.getCanonicalName();
                String fullPkg = pkg != null ? pkg.getName() : "";
                // The package name plus its dot is cut off. For example, com.app.Outer.Inner in
                // package com.app loses 8 characters and leaves Outer.Inner, which goes through
                // StringUtils.replace with "." and "_" before the suffix is added. With no
                // package, the name is used as it is.
                if (fullPkg.length() != 0) {
                    name = name.substring(fullPkg.length() + 1);
                }
                String adapterName = StringUtils.replace(name, ".", "_").concat("_LifecycleAdapter");
                ctor = Class.forName(fullPkg.length() != 0 ? fullPkg + "." + adapterName : adapterName)
                        .getDeclaredConstructor(klass);
                if (!ctor.isAccessible()) {
                    ctor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                // A missing adapter class is the ordinary case and falls through to the annotation
                // scan. An adapter that exists without a constructor taking the observer class is
                // fatal.
                ctor = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }

            if (ctor != null) {
                infoCache.put(klass, CollectionUtils.createFactory(ctor));
                type = 2;
            } else {
                ObserverCache cache = ObserverCache.INSTANCE;
                HashMap hasLifecycleCache = cache.hasLifecycleCache;
                // hasLifecycleCache belongs to the shared ObserverCache singleton. Any stored
                // value skips the reflective scan, and this method only ever writes FALSE there.
                Boolean hasLifecycleMethods = (Boolean) hasLifecycleCache.get(klass);
                boolean hasMethods;
                if (hasLifecycleMethods == null) {
                    Method[] declaredMethods;
                    try {
                        // A single method whose signature refers to a class missing at runtime
                        // makes getDeclaredMethods fail as a whole, and that failure is rethrown
                        // as IllegalArgumentException.
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }
                    hasMethods = false;
                    // The first annotated method is enough: the whole array goes to cacheMethods
                    // and the scan stops.
                    for (Method method : declaredMethods) {
                        if (method.getAnnotation(OnLifecycleEvent.class) != null) {
                            cache.cacheMethods(klass, declaredMethods);
                            hasMethods = true;
                            break;
                        }
                    }
                    if (!hasMethods) {
                        hasLifecycleCache.put(klass, Boolean.FALSE);
                    }
                } else {
                    hasMethods = hasLifecycleMethods;
                }

                if (!hasMethods) {
                    Class superClass = klass.getSuperclass();
                    if (superClass != null && LifecycleObserver.class.isAssignableFrom(superClass)) {
                        if (resolveObserverType(superClass) == 1) {
                            callTypeCache.put(klass, type);
                            return type;
                        }
                        // A copy, so entries added later for interfaces leave the superclass's
                        // stored list unchanged.
                        list = new ArrayList((Collection) infoCache.get(superClass));
                    }

                    for (Class intf : klass.getInterfaces()) {
                        if (intf != null && LifecycleObserver.class.isAssignableFrom(intf)) {
                            if (resolveObserverType(intf) == 1) {
                                callTypeCache.put(klass, type);
                                return type;
                            }

                            if (list == null) {
                                list = new ArrayList();
                            }

                            list.addAll((Collection) infoCache.get(intf));
                        }
                    }

                    // list stays null when no supertype implements LifecycleObserver, which leaves
                    // the type at 1.
                    if (list != null) {
                        infoCache.put(klass, list);
                        type = 2;
                    }
                }
            }
        }
        callTypeCache.put(klass, type);
        return type;
    }
}
