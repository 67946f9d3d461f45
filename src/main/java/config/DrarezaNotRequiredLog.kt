package config

/**
 * A lazy message supplier for the case where no Drareza step is needed.
 */
object DrarezaNotRequiredLog : () -> Any{
    override fun invoke() = "Drareza not required"
}
