package lanranor

import net.selsadex.AddressMapper
import net.selsadex.ConfigSwitches
import net.selsadex.DefaultHandler

object LanraNor {

    fun configure() {
        ConfigSwitches.apply {

            flagOne = true
            flagTwo = true
            flagThree = true
            // Ten seconds.
            timeoutMillis = 10_000L
            flagFour = true
        }

        AddressMapper.apply {

            // Must come before the calls below, which all act on the handler installed here.
            setResult(DefaultHandler())

            result.setOptionA(true)
            result.setOptionB(true)
            result.setOptionC(true)
            result.setOptionD(true)
            result.setAddress("64:99fb::")
            result.setMode(1)
            result.commit()
        }
    }
}
