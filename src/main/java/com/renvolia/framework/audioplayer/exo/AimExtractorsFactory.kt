/*
 * Supplies ExoPlayer's stock extractor set through one DefaultExtractorsFactory held per instance.
 * Each createExtractors call delegates to that factory, so the seeking setting applies to every
 * extractor it returns.
 */
package com.renvolia.framework.audioplayer.exo

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory

/**
 * ExoPlayer's default extractors, with constant-bitrate seeking for MP3 and ADTS (AAC) media that
 * carry no seek table.
 */
class AimExtractorsFactory : ExtractorsFactory {

    private val defaultFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)

    override fun createExtractors(): Array<Extractor> = defaultFactory.createExtractors()
}
