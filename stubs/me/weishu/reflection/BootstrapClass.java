/*
 * Stand-in for me.weishu.reflection.BootstrapClass (FreeReflection, not on Maven Central), which lifts
 * the hidden-API restrictions of Android P and later. Here there is nothing to lift, so exemptAll
 * reports success.
 */
package me.weishu.reflection;

public final class BootstrapClass {
    public static boolean exemptAll() {
        return true;
    }
}
