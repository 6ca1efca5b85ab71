/*
 * Generated raw resource identifiers, holding a single sound entry.
 */
package com.lormevo.PopApple;

public final class R$raw {
    public static final int opening_sound=0x7f040000;
}
