/*
 * Converts a SecurityCallEntity into a ServiceManager for whoever implements this mapping.
 */
package rallator.api

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface SecurityCallMapper {

    fun convert(securityCallEntity: SecurityCallEntity): ServiceManager
}
