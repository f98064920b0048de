/*
 * Each call builds a new SoundPool with builder defaults.
 */
package com.velviren.zlb.shop.business.home.fragment

import android.media.SoundPool

private val SoundPoolHolder: () -> SoundPool = {
    SoundPool.Builder().build()
}
