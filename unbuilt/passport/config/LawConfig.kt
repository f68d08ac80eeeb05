/*
 * Exposes one JVM-static entry point, callable from Java as LawConfig.setLaws, that forwards the
 * given user agreement list unchanged to OneLoginFacade.
 */
package passport.config

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import annotations.ApiMarker

class LawConfig {

    companion object {
        /**
         * 配置用户协议
         */
        @JvmStatic
        @ApiMarker
        fun setLaws(laws: List<ILoginConfigApi.Law>){
            //送给用户协议配置一份
            OneLoginFacade.nrefdehdeftinurhxtjd().nrefdehdeftinurhxtjd(laws)
        }
    }
}
