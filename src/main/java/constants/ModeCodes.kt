package constants

/**
 * Codes the server uses for the driver's mode (provision) and for how a drive ended.
 */
enum class ModeCodes {
    /**
     * DEFAULT is the only constant, so the codes are read through it, as in
     * ModeCodes.DEFAULT.workMode().
     */
    DEFAULT;

    fun stationMode() = "S"
    fun workMode() = "W"
    fun moveMode() = "M"
    fun normalEndCode() = "N"
    fun forcedEndCode() = "F"
}
