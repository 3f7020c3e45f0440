package unnamed

import kotlin.coroutines.coroutineContext

class ConfigSyncCoroutine(val value: Boolean, val kind: Byte) : suspend (Any?) -> Unit {

    constructor() : this(false, 0)

    override suspend fun invoke(target: Any?) {
        when (kind) {
            0.toByte() -> {
                val scope = target as va0
                // Repeats until the scope is no longer active.
                while (av3.y(scope.j())) {
                    a91.r(coroutineContext).a(x62(16))
                }
            }
            1.toByte() -> (target as n52).d(ConfigRepository.flagKey, value)
            else -> (target as n52).d(ConfigRepository.altFlagKey, value)
        }
    }
}
