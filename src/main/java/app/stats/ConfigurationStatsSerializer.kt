/*
 * Reads and writes a ConfigurationStats record with one integer field, strict_mode_frames, at
 * descriptor index 0. Decoding reads field indexes until -1, rejects any other index with jh.d_2,
 * and returns the value together with a presence mask. Encoding writes that one field and ends the
 * structure.
 */
package app.stats

object ConfigurationStatsSerializer : nh.z_2 {
    @JvmField
    val descriptor: nh.S_2 = nh.S_2("com.stripe.android.stripecardscan.framework.api.dto.ConfigurationStats", this, 1).apply {
        k("strict_mode_frames", false)
    }

    override fun c(): Array<jh.a_2> = arrayOf(nh.G_2.a)

    override fun a(decoder: mh.c_2): Any {
        val desc = descriptor
        val input = decoder.a(desc)
        var loop = true
        var strictModeFrames = 0
        var bitmask = 0
        while (loop) {
            val f = input.o(desc)
            if (f == -1) {
                loop = false
            } else {
                if (f != 0) {
                    throw jh.d_2(f)
                }
                strictModeFrames = input.j(desc, 0)
                // Bit 0 records that the field was read, so input that lacks it yields a mask of 0
                // and a value of 0.
                bitmask = bitmask or 0x00000001
            }
        }
        input.b(desc)
        return ConfigurationStats(bitmask, strictModeFrames)
    }

    override fun b(encoder: mh.d_2, value: Any) {
        val stats = value as ConfigurationStats
        val desc = descriptor
        val output = encoder.a(desc)
        output.h(0, stats.strictModeFrames, desc)
        output.b(desc)
    }

    override fun d(): lh.e_2 = descriptor
}
