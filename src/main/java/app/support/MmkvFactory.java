/*
 * Hands out the default MMKV instance as a Kotlin Function0, through one shared INSTANCE.
 */
package app.support;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

/**
 * Creates UserStore's store on first use: the default MMKV instance.
 */
public final class MmkvFactory implements Function0<MMKV> {
    public static final MmkvFactory INSTANCE = new MmkvFactory();

    @Override
    public MMKV invoke() {
        return MMKV.defaultMMKV();
    }
}
