package com.jalnetor.edu.gardener.stubserver;

/**
 * Part of the host set-up for runs under Robolectric (the start command and the tests), not of the app.
 * Retrofit picks its platform once, by asking whether the VM is Android's ("Dalvik"); on a device it then
 * hands every callback to the main looper. The Robolectric JVM is not Dalvik, so while Retrofit's
 * Platform class loads, the VM is named as on a device, and callbacks reach the screens on the main
 * looper as they do on a phone.
 */
public final class RobolectricHost {

    private RobolectricHost() {
    }

    public static void prepare() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, RobolectricHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
